/*
 * Gathers default implementations of several AndroidX callbacks and factories in one open class,
 * so a subclass overrides only what it needs. Most methods pass their input through or do nothing.
 * The ones with logic log profile installer results, build ViewModels through a no-argument
 * constructor, build a FrameworkSQLiteOpenHelper from a Room configuration, and summarize a
 * ListPreference. The companion holds two lateinit instance slots, a SavedStateHandle builder that
 * prefers a saved bundle and falls back to launch extras, and a trigger-name formatter.
 */
package app.compat.helpers

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.auto.redial.R
import java.io.InterruptedIOException
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.reflect.KClass

/**
 * Shared default implementation of several small callback, factory and helper interfaces.
 */
open class CompatHelper : MenuPresenter.Callback, o0.a_2, v0.c_2, SupportSQLiteOpenHelper.Factory, M1.d_2, W.b_2,
    ViewModelProvider.Factory, I4.a_2, m3.f_2, u5.h_2 {

    open fun filterKeyListener(listener: KeyListener): KeyListener {
        return listener
    }

    open fun shouldIgnoreSpan(spannable: Spannable): Boolean {
        return false
    }

    open fun wrapInputConnection(connection: InputConnection, info: EditorInfo): InputConnection {
        return connection
    }

    open fun setEnabled(enabled: Boolean) {}

    override fun q() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Logs a profile installer result; failed results carry their exception in data.
    override fun t(code: Int, data: Any?) {
        // Codes outside the listed ones, 9 included, map to an empty string, so the log message is
        // empty.
        val resultName = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the not-found, IO and parse results are logged as errors, and for them data must be
        // a Throwable or null, or the cast throws ClassCastException.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", resultName, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
    }

    override fun k(code: Int) {}

    override fun m(): Unit = Unit

    override fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun b(bitmap: Bitmap) {
        // Frees the pixel memory, so the bitmap must not be drawn or read after this call.
        bitmap.recycle()
    }

    override fun f(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val newInstance: T
        try {
            // Works only for classes with an accessible no-argument constructor; a ViewModel that
            // needs a SavedStateHandle or other arguments ends in the wrapped RuntimeException
            // below.
            newInstance = modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
        return newInstance
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Extras are ignored, so both overloads below end in the no-argument path above.
        return create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }

    override fun j(preference: Preference): CharSequence? {
        // Callers must pass a ListPreference, since any other Preference throws
        // ClassCastException. A null or empty entry, such as when no value has been chosen yet,
        // shows the not_set string instead.
        val listPreference = preference as ListPreference
        return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(R.string.not_set) else listPreference.entry
    }

    override fun e(first: String?, second: String?): String? {
        return null
    }

    override fun l(exception: W.a_2): Any? {
        throw exception
    }

    open fun onCreateStub() {
    }

    @Throws(InterruptedIOException::class)
    open fun checkInterrupted() {
        // Thread.interrupted() clears the flag while testing it, so the thread is interrupted
        // again before throwing and callers further up the stack still see the interruption.
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt()
            throw InterruptedIOException("interrupted")
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        return false
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val f = configuration
        // Every configuration field is passed through unchanged, including the no-backup and
        // data-loss-on-recovery flags.
        return FrameworkSQLiteOpenHelper(f.context, f.name, f.callback, f.useNoBackupDirectory, f.allowDataLossOnRecovery)
    }

    companion object {
        /**
         * Reading either slot before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var defaultInstance: CompatHelper
        lateinit var lastInstance: CompatHelper

        @JvmStatic
        fun restoreState(savedStates: Bundle?, extras: Bundle?): SavedStateHandle {
            // With no saved state, launch extras seed the handle key by key; with neither, the
            // handle starts empty.
            if (savedStates == null) {
                if (extras == null) {
                    return SavedStateHandle()
                }
                val state = HashMap<String, Any?>()
                for (key in extras.keySet()) {
                    state[key] = extras.get(key)
                }
                return SavedStateHandle(state)
            }
            // The values list may hold app Parcelables, so the bundle needs this class loader to
            // unmarshal them.
            savedStates.classLoader = SavedStateHandle::class.java.classLoader!!
            val keys: ArrayList<*>? = savedStates.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = savedStates.getParcelableArrayList<Parcelable>("values")
            // Keys and values are parallel lists paired by index, so a missing list or a length
            // mismatch is rejected rather than guessed at.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // LinkedHashMap keeps the saved key order.
            val map: MutableMap<String, Any?> = LinkedHashMap()
            for (i in keys.indices) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            // For example, tableName "calls" and triggerType "INSERT" give
            // `room_table_modification_trigger_calls_INSERT`, quoted with backticks for use as an
            // SQL identifier.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }
    }
}
