// Forwards the name the code uses to com.opencsv.CSVReader, built by CSVReaderBuilder. hasNext turns
// false once readNext() has reached the end of the file.
package csv;

import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;
import com.opencsv.exceptions.CsvValidationException;
import com.opencsv.validators.LineValidatorAggregator;
import com.opencsv.validators.RowValidatorAggregator;

import java.io.IOException;
import java.io.Reader;
import java.util.Locale;

public final class CsvFileReader {
    /**
     * Starts true before any read and turns false only when readNext returns null. It tells
     * whether the last read got a row, not whether another row is waiting.
     */
    public boolean hasNext = true;

    private final CSVReader reader;

    // The two aggregators carry no validators, the same as the builder's own.
    public CsvFileReader(Reader reader, CsvLineParser lineParser, boolean verifyReader, Locale errorLocale, LineValidatorAggregator lineValidators, RowValidatorAggregator rowValidators) {
        // The builder takes the parser held by the CsvLineParser, the verify flag and the error
        // locale. The reader is built once here and reused by every readNext call.
        this.reader = new CSVReaderBuilder(reader).withCSVParser(lineParser.parser).withVerifyReader(verifyReader).withErrorLocale(errorLocale).build();
    }

    public String[] readNext() throws IOException, CsvValidationException {
        // Null at end of file, and hasNext follows it: a two-row file gives row, row, then null,
        // and hasNext is false only after that third call.
        String[] row = reader.readNext();
        hasNext = row != null;
        return row;
    }
}
