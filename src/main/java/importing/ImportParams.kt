package importing

// What to import: the CSV file, its separator, and the name of the new list.
class ImportParams(@JvmField val separator: Char, @JvmField val filePath: String, @JvmField val listName: String?)
