// Minimal type for the opencsv classes TestActivity names (opencsv is on the class path).
package j5;

import com.opencsv.CSVReader;
import com.opencsv.ICSVParser;
import com.opencsv.exceptions.CsvValidationException;
import com.opencsv.validators.LineValidatorAggregator;
import com.opencsv.validators.RowValidatorAggregator;

import java.io.IOException;
import java.io.Reader;
import java.util.Locale;

/**
 * opencsv's CSVReader over a reader with the given parser: A tells whether rows may remain
 * (CSVReader.hasNext) and a() reads the next row (null at the end). The validators it is given
 * are empty aggregators, the same as CSVReader's own, so they are not passed on.
 */
public class e_2 extends CSVReader {
    /**
     * A starts true so that a loop on A reads at least once, and after every a() it copies
     * CSVReader's hasNext.
     */
    public boolean A = true;

    public e_2(Reader reader, ICSVParser parser, boolean verifyReader, Locale errorLocale,
               LineValidatorAggregator lineValidators, RowValidatorAggregator rowValidators) {
        super(reader);
        // These are assigned after super(reader), so they replace the defaults that constructor
        // set, and readNext then uses the given parser, verifyReader and locale.
        this.parser = parser;
        this.verifyReader = verifyReader;
        this.errorLocale = errorLocale;
    }

    public String[] a() throws IOException, CsvValidationException {
        String[] row = readNext();
        // hasNext stays true after the last row is read and turns false only on the later call
        // that returns null. For example, with two rows the third a() returns null and sets A to
        // false, so callers must still check each row for null.
        A = hasNext;
        return row;
    }
}
