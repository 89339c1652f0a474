package v;

// Forwards the name the code uses to the string-builder outline R8 made (e): appends both strings and returns the text.
public final class a_2 {
    private a_2() {
    }

    public static String e(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
