// Forwards the name the code uses to com.opencsv.CSVParser, built by CSVParserBuilder
// (nullFieldIndicator is CSVReaderNullFieldIndicator's ordinal + 1, so 4 = NEITHER).
package csv;

import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;
import com.opencsv.enums.CSVReaderNullFieldIndicator;

import java.util.Locale;

public final class CsvLineParser {
    /**
     * Built once and handed to CsvFileReader, which passes it to its reader builder.
     */
    public final CSVParser parser;

    public CsvLineParser(char separator, int nullFieldIndicator, Locale errorLocale) {
        // The indicator is one-based, so 4 reads values()[3]. A 0, or any value past the enum's
        // size, throws ArrayIndexOutOfBoundsException before the parser is built.
        this.parser = new CSVParserBuilder().withSeparator(separator).withFieldAsNull(CSVReaderNullFieldIndicator.values()[nullFieldIndicator - 1]).withErrorLocale(errorLocale).build();
    }
}
