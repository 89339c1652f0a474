/*
 * Coroutine body that imports phone numbers from a CSV file into a new list. It reads every row
 * from importParams.filePath with the configured separator and creates a list named
 * importParams.listName. Each cell that matches Android's phone-number pattern is inserted as a
 * number of that list. The list's numbers are then counted and the list is saved again with that
 * count, and the matched strings are returned in file order. invoke and create build a fresh
 * instance for each run.
 */
package app.ui;

import android.util.Patterns;

import androidx.lifecycle.ViewModelKt;

import com.auto.redial.activities.ActivityNumbersList;

import continuations.ContinuationHandle;

import coroutinebase.SuspendBlock;

import csv.CsvFileReader;
import csv.CsvLineParser;

import csvextras.LineVerifier;

import csvsupport.RowProcessor;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import functions.Callback2;

import importing.ImportParams;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import kotlinx.coroutines.BuildersKt;

import launching.CoroutineLaunchers;

import lists.NumberList;

import storage.NumberEntity;

import resultchecks.ResultChecks;

import kotlin.Unit;

import results.UnitResult;

import viewmodels.CountNumbersCoroutine;
import viewmodels.InsertNumberCoroutine;
import app.redial.calls.NumbersRepository;

public final class ImportNumbersFromFile extends SuspendBlock implements Callback2 {

    /**
     * Supplies the file path, separator and list name, and is shared unchanged with every copy
     * that create makes.
     */
    public final ImportParams importParams;

    public final ActivityNumbersList activity;

    public ImportNumbersFromFile(ActivityNumbersList activityNumbersList, ImportParams importParams, ContinuationHandle continuation) {
        super(2, continuation);
        this.importParams = importParams;
        this.activity = activityNumbersList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultChecks.throwOnFailure(obj);
            // Collects every matching cell in read order, duplicates included, and becomes the
            // return value.
            ArrayList arrayList = new ArrayList();
            Locale locale = Locale.getDefault();
            ImportParams importParams = this.importParams;
            char separator = importParams.separator;
            CsvLineParser lineParser = new CsvLineParser(separator, 4, locale);
            String str = importParams.filePath;
            // A missing or unreadable path throws here, before any list is created, and the
            // exception escapes through sneakyThrow.
            FileReader fileReader = new FileReader(str);
            Locale.getDefault();
            Locale locale2 = Locale.getDefault();
            RowProcessor rowProcessor = new RowProcessor(2);
            LineVerifier lineVerifier = new LineVerifier(4);
            Locale.getDefault();
            Locale.getDefault();
            CsvFileReader csvReader = new CsvFileReader(fileReader, lineParser, true, locale2, rowProcessor, lineVerifier);
            LinkedList linkedList = new LinkedList();
            // All rows are read into memory before any insert, and null rows are skipped. The file
            // is closed once read, or when reading fails.
            try {
                while (csvReader.hasNext) {
                    String[] row = csvReader.readNext();
                    if (row != null) {
                        linkedList.add(row);
                    }
                }
            } finally {
                fileReader.close();
            }
            int defaultFlag = ActivityNumbersList.DEFAULT_FLAG;
            ActivityNumbersList activityNumbersList = this.activity;
            NumbersRepository viewModel = activityNumbersList.getViewModel();
            String str2 = importParams.listName;
            String empty = "";
            // Create the list first to get its id, then attach every phone number found in the file.
            long listId = viewModel.insertList(new NumberList(str2 == null ? "" : str2, "0", 0L));
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                // Every cell of every row is checked, not a fixed column: a row of "Bob" and
                // "555-1234" adds only "555-1234".
                for (String str3 : (String[]) it.next()) {
                    if (Patterns.PHONE.matcher(str3).matches()) {
                        NumberEntity numberEntry = new NumberEntity(str3, "", 0L, listId);
                        NumbersRepository viewModel2 = activityNumbersList.getViewModel();
                        viewModel2.getClass();
                        // Each insert runs on the IO dispatcher and is awaited, so the count
                        // read below includes every number.
                        BuildersKt.runBlocking(Dispatchers.getIO(), new InsertNumberCoroutine(viewModel2, numberEntry, null));
                        arrayList.add(str3);
                    }
                }
            }
            NumbersRepository viewModel3 = activityNumbersList.getViewModel();
            viewModel3.getClass();
            // The count comes back from storage rather than from arrayList, so it reflects what
            // the database holds for listId.
            int intValue = ((Number) CoroutineLaunchers.runBlocking(new CountNumbersCoroutine(viewModel3, listId, null))).intValue();
            NumbersRepository viewModel4 = activityNumbersList.getViewModel();
            String str4 = importParams.listName;
            String name = str4 != null ? str4 : empty;
            // Reuses listId and stores the count as text, for example "3" after three inserts; an
            // empty file still yields a list, counted as the stored total.
            viewModel4.insertList(new NumberList(name, String.valueOf(intValue), listId));
            return arrayList;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and starts it with Unit, so no state
        // carries over between runs.
        ImportNumbersFromFile importNumbersFromFile = (ImportNumbersFromFile) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = UnitResult.INSTANCE;
        return importNumbersFromFile.invokeSuspend(unitResult);
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ImportNumbersFromFile(this.activity, this.importParams, continuation);
    }

    // Rethrows checked exceptions (such as a missing file) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
