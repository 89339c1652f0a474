/*
 * On create, opens a file picker with request code 3. When that pick returns RESULT_OK, each
 * chosen file is read through a CSV reader set up with ';', and every cell is logged with whether
 * it matches Android's phone pattern. Results with any other code, or any other result, are
 * ignored.
 */
package com.auto.redial.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.auto.redial.R;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import app.component.c_2;

import androidx.appcompat.app.AppCompatActivity;

import com.jaiselrahman.filepicker.model.MediaFile;

import h1.b_2;

import j5.d_2;
import j5.e_2;

import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;
import java.util.Locale;
import java.util.regex.Matcher;

public class TestActivity extends AppCompatActivity {

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// -1 is RESULT_OK. The loop below relies on intent and its MEDIA_FILES list being present
		// for a successful pick.
		if (requestCode != 3 || resultCode != -1) {
			return;
		}
		for (MediaFile mediaFile : intent.<MediaFile>getParcelableArrayListExtra("MEDIA_FILES")) {
			Log.e("Taleno", mediaFile.getPath());
			String path = a3.a_2.t(mediaFile.getUri(), this);
			try {
				Log.e("Taleno", path);
				String file = new File(path).toString();
				String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(file);
				// type is only logged; it does not change how the file is parsed.
				String type = fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null;
				Log.e("Taleno", type + "ansajsh");
				d_2 csvParser = new d_2(';', 4, Locale.getDefault());
				FileReader fileReader = new FileReader(path);
				e_2 csvReader = new e_2(fileReader, csvParser, true, Locale.getDefault(), new c_2(2), new b_2(4));
				LinkedList linkedList = new LinkedList();
				int rowIndex = 0;
				// Rows are read while csvReader.A holds, and null rows are skipped. The file is
				// closed once read, or when reading fails.
				try {
					while (csvReader.A) {
						String[] row = csvReader.a();
						if (row != null) {
							linkedList.add(row);
						}
					}
				} finally {
					csvReader.close();
				}
				// Each row is a String[]. matches() needs the whole cell to be a phone number, so
				// "555 1234" logs true and "tel 555 1234" logs false.
				while (rowIndex < linkedList.size()) {
					for (String cell : (String[]) linkedList.get(rowIndex)) {
						Matcher matcher = Patterns.PHONE.matcher(cell);
						Log.e("Taleno", cell + matcher.matches());
					}
					rowIndex++;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "The specified file was not found", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);
		Intent intent = new Intent(this, FilePickerActivity.class);
		e5.a_2 configBuilder = new e5.a_2();
		configBuilder.a = true;
		configBuilder.b = false;
		configBuilder.c = false;
		configBuilder.d = true;
		intent.putExtra("CONFIGS", new e5.b_2(configBuilder));
		// Request code 3 is the value onActivityResult checks before handling the result.
		startActivityForResult(intent, 3);
	}
}
