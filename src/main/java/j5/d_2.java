// Minimal type for the opencsv classes TestActivity names (opencsv is on the class path).
package j5;

import com.opencsv.CSVParserBuilder;
import com.opencsv.ICSVParser;
import com.opencsv.enums.CSVReaderNullFieldIndicator;

import java.io.IOException;
import java.util.Locale;

/**
 * opencsv's CSVParser with a separator, a null-field rule (CSVReaderNullFieldIndicator ordinal + 1)
 * and an error locale; every call goes to the parser CSVParserBuilder builds.
 */
public final class d_2 implements ICSVParser {
    /**
     * This parser is the only state, and every method forwards to it. That includes the pending
     * text that parseLineMulti keeps between calls.
     */
    private final ICSVParser parser;

    public d_2(char separator, int nullFieldIndicator, Locale errorLocale) {
        this.parser = new CSVParserBuilder()
                .withSeparator(separator)
                .withFieldAsNull(CSVReaderNullFieldIndicator.values()[nullFieldIndicator - 1])
                .withErrorLocale(errorLocale)
                .build();
    }

    @Override
    public char getSeparator() {
        return parser.getSeparator();
    }

    @Override
    public char getQuotechar() {
        return parser.getQuotechar();
    }

    @Override
    public boolean isPending() {
        // This is true while parseLineMulti is inside a quoted field that goes on past the line
        // given, and getPendingText returns the text gathered so far.
        return parser.isPending();
    }

    @Override
    public String[] parseLineMulti(String nextLine) throws IOException {
        return parser.parseLineMulti(nextLine);
    }

    @Override
    public String[] parseLine(String nextLine) throws IOException {
        return parser.parseLine(nextLine);
    }

    @Override
    public String parseToLine(String[] values, boolean applyQuotesToAll) {
        // With applyQuotesToAll true every field is quoted. With false, only fields that contain
        // special characters are quoted.
        return parser.parseToLine(values, applyQuotesToAll);
    }

    @Override
    public void parseToLine(String[] values, boolean applyQuotesToAll, Appendable appendable) throws IOException {
        // This variant writes the same text into appendable instead of returning it, so an
        // IOException from the appendable comes through.
        parser.parseToLine(values, applyQuotesToAll, appendable);
    }

    @Override
    public CSVReaderNullFieldIndicator nullFieldIndicator() {
        return parser.nullFieldIndicator();
    }

    @Override
    public String getPendingText() {
        return parser.getPendingText();
    }

    @Override
    public void setErrorLocale(Locale errorLocale) {
        // This replaces the locale set in the constructor for the wrapped parser's later error
        // messages.
        parser.setErrorLocale(errorLocale);
    }
}
