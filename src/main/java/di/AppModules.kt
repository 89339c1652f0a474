/*
 * Koin resolves each get() here by type, so both DAO singles come from the one database single,
 * and NumbersSource receives two registered values matched by its parameter types. Singles live as
 * long as the Koin context, while each viewModel entry is scoped to the owner that requests it.
 */
package di

import androidx.room.Room
import app.ads2.RewardAdManager
import app.redial.calls.NumbersListViewModel
import app.redial.calls.NumbersRepository
import app.redial.calls.NumbersSource
import com.auto.redial.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

// The app's Koin module: the Room database, its DAOs, both list view models and the reward ad,
// made at start so that its first ad is loading before the first ask.
object AppModules {
    @JvmField
    val appModule: Module = module {
        // One Room database is opened by the file name redial_database.
        single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "redial_database").build() }
        single { get<AppDatabase>().redialDao() }
        single { get<AppDatabase>().numDao() }
        single { NumbersSource(get(), get()) }
        viewModel { NumbersRepository(get()) }
        viewModel { NumbersListViewModel(get()) }
        single(createdAtStart = true) { RewardAdManager(androidContext()) }
    }
}
