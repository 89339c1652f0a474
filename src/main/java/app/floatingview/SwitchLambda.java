/*
 * Packs several small functions into one class: kind picks the branch in invoke and payload is the
 * value it captured. Kind 0 starts Koin for MyApp, loading a context module built by this class
 * with kind 6 and then the app module. Kind 1 hands a NumberEntity to the numbers-list view model,
 * and kind 2 reports subscription state to billing callbacks. Kinds 3 to 5 format or fetch values,
 * and any other kind declares the Android context in a Koin module. Each branch casts payload and
 * the argument, so both must match the kind.
 */
package app.floatingview;

import functions.LambdaFunction;

import functions.ObjectProvider;

import reflection.ClassReflection;

import kotlin.reflect.KClass;

import durations.NanoConverter;

import durations.TimeTracker;

import durations.TimeUnitKind;

import durations.TimeUnits;

import kotlinx.coroutines.Dispatchers;

import androidcontext.ContextFactoryLambda;

import startup.KoinApplicationDsl;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import launchers.CoroutineLaunchers;

import com.android.billingclient.api.Purchase;
import com.auto.redial.MyApp;
import com.auto.redial.activities.ActivityNumbersListEdit;

import definitions.BeanDefinition;
import definitions.BeanKind;

import instances.SingleInstanceFactory;

import logging.KoinLogger;
import logging.LogLevel;

import container.KoinScope;

import modules.ModuleDsl;

import app.redial.calls.NumbersListLoader;
import app.redial.calls.NumbersListViewModel;

import app.ads2.BillingCallbacks;
import app.ads2.BillingManager;

import qualifiers.QualifierValue;

import rootscope.AnyQualifier;

import registry.InstanceRegistry;

import naming.TypeNames;

import collections.CollectionHolder;

import intrinsics.KotlinIntrinsics;

import storage.NumberEntity;

import di.AppModules;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class SwitchLambda implements LambdaFunction {
    /**
     * Values 0 to 5 have their own case; every other value, such as the 6 used for the context
     * module, runs the default branch.
     */
    public final int kind;
    public final Object payload;

    public SwitchLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object) {
        // Kinds 0, 1, 2 and the default return Unit; kinds 3 to 5 return the computed value.
        kotlin.Unit unitResult = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 0: {
                MyApp myApp = (MyApp) obj;
                // The argument is the Koin application being started, and the payload is the MyApp
                // instance.
                KoinApplicationDsl koinApplicationDsl = (KoinApplicationDsl) object;
                PrefsHolder prefsHolder = MyApp.prefs;
                KotlinIntrinsics.checkParameterNotNull(koinApplicationDsl, "$this$startKoin");
                KotlinIntrinsics.checkParameterNotNull(myApp, "androidContext");
                KoinScope koinScope = koinApplicationDsl.koin;
                KoinLogger koinLogger = (KoinLogger) koinScope.logger;
                LogLevel logLevel = LogLevel.INFO;
                // Logs only when the logger's level is at or below INFO in enum order.
                if (koinLogger.level.compareTo(logLevel) <= 0) {
                    KoinLogger koinLogger2 = (KoinLogger) koinScope.logger;
                    koinLogger2.getClass();
                    koinLogger2.log(logLevel, "[init] declare Android Context");
                }
                // Register the Android context module first, then the app modules.
                koinScope.loadModules(KotlinIntrinsics.listOf(CoroutineLaunchers.module(new SwitchLambda(myApp, 6))), true, false);
                org.koin.core.module.Module appModule = AppModules.appModule;
                KotlinIntrinsics.checkParameterNotNull(appModule, "modules");
                List modules = KotlinIntrinsics.listOf(appModule);
                boolean allowOverride = koinApplicationDsl.allowOverride;
                if (((KoinLogger) koinScope.logger).level.compareTo(logLevel) <= 0) {
                    int trackerMarker = TimeTracker.marker;
                    long nanoTime = System.nanoTime() - TimeTracker.origin;
                    koinScope.loadModules(modules, allowOverride, false);
                    long duration = NanoConverter.toDuration(nanoTime);
                    // The count is the registry size, so it includes the context definitions
                    // loaded above.
                    int size = ((Map) ((InstanceRegistry) koinScope.instanceRegistry).definitions).size();
                    KoinLogger koinLogger3 = (KoinLogger) koinScope.logger;
                    int unitsMarker = TimeUnits.marker;
                    StringBuilder sb = new StringBuilder("Started ");
                    sb.append(size);
                    sb.append(" definitions in ");
                    // Microseconds divided by 1000.0 give fractional milliseconds, e.g. 2500
                    // microseconds is logged as 2.5 ms.
                    sb.append(TimeUnits.convert(duration, TimeUnitKind.MICROSECONDS) / 1000.0);
                    sb.append(" ms");
                    String message = sb.toString();
                    koinLogger3.getClass();
                    KotlinIntrinsics.checkParameterNotNull(message, "msg");
                    koinLogger3.log(logLevel, message);
                } else {
                    // Same load, without timing or logging.
                    koinScope.loadModules(modules, allowOverride, false);
                }
                return unitResult;
            }
            case 1: {
                ActivityNumbersListEdit activityNumbersListEdit = (ActivityNumbersListEdit) obj;
                NumberEntity numberEntity = (NumberEntity) object;
                int defaultFlag = ActivityNumbersListEdit.DEFAULT_FLAG;
                KotlinIntrinsics.checkParameterNotNull(numberEntity, "tableNum");
                // The view model is read through the activity's delegate, and the entity is passed
                // on to the loader coroutine.
                NumbersListViewModel numbersListViewModel = (NumbersListViewModel) activityNumbersListEdit.viewModel$delegate.getValue();
                numbersListViewModel.getClass();
                // Runs on the IO dispatcher in the view model's scope, so the work is cancelled
                // when the view model is cleared.
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(numbersListViewModel), Dispatchers.getIO(), new NumbersListLoader(numbersListViewModel, numberEntity, null), 2);
                return unitResult;
            }
            case 2: {
                // A null purchase reports false to the owner's onSubscriptionChanged, and any
                // purchase reports true.
                BillingManager billingManager = (BillingManager) obj;
                ((BillingCallbacks) billingManager.owner).onSubscriptionChanged(((Purchase) object) != null);
                return unitResult;
            }
            case 3:
                // Identity check: a collection that contains itself prints a placeholder instead
                // of recursing into its own toString.
                if (object == (CollectionHolder) obj) {
                    return "(this Collection)";
                }
                return String.valueOf(object);
            case 4:
                // The argument must be non-null but is otherwise unused; the result is the
                // provider's value.
                KotlinIntrinsics.checkParameterNotNull(object, "it");
                return ((ObjectProvider) obj).get();
            case 5: {
                String prefix = (String) obj;
                String line = (String) object;
                KotlinIntrinsics.checkParameterNotNull(line, "line");
                // E.g. prefix "> " and line "text" give "> text".
                return prefix + line;
            }
            default: {
                Context context = (Context) obj;
                ModuleDsl moduleDsl = (ModuleDsl) object;
                KotlinIntrinsics.checkParameterNotNull(moduleDsl, "$this$module");
                // An Application gets one singleton reachable as both Application and Context; any
                // other context is declared only as Context.
                boolean isApplication = context instanceof Application;
                boolean createdAtStart = moduleDsl.createdAtStart;
                if (isApplication) {
                    // Declare the Application and also bind it as Context.
                    ContextFactoryLambda contextFactoryLambda = new ContextFactoryLambda(context, 0);
                    QualifierValue rootQualifier = AnyQualifier.rootScopeQualifier;
                    BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, ClassReflection.classOf(Application.class), contextFactoryLambda, BeanKind.Singleton);
                    SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
                    moduleDsl.declare(singleInstanceFactory);
                    // With createdAtStart set on the module, the factory is also queued for eager
                    // creation.
                    if (createdAtStart) {
                        moduleDsl.eagerInstances.add(singleInstanceFactory);
                    }
                    KClass contextClass = ClassReflection.classOf(Context.class);
                    Collection collection = (Collection) beanDefinition.secondaryTypes;
                    KotlinIntrinsics.checkParameterNotNull(collection, "<this>");
                    // Sized for the existing secondary types plus Context, which is appended last.
                    ArrayList secondaryTypes = new ArrayList(collection.size() + 1);
                    secondaryTypes.addAll(collection);
                    secondaryTypes.add(contextClass);
                    beanDefinition.secondaryTypes = secondaryTypes;
                    // Builds the lookup key from the Context type name, the qualifier and the
                    // scope qualifier, joined by colons. With no qualifier the middle part is
                    // empty, which gives two adjacent colons.
                    StringBuilder keyBuilder = new StringBuilder();
                    keyBuilder.append(TypeNames.nameOf(contextClass));
                    keyBuilder.append(':');
                    QualifierValue qualifierValue = beanDefinition.qualifier;
                    String qualifierName = qualifierValue != null ? qualifierValue.value : null;
                    if (qualifierName == null) {
                        qualifierName = "";
                    }
                    keyBuilder.append(qualifierName);
                    keyBuilder.append(':');
                    keyBuilder.append(beanDefinition.scopeQualifier);
                    String key = keyBuilder.toString();
                    KotlinIntrinsics.checkExpressionNotNull(key, "toString(...)");
                    // Mapping that key to the same factory lets a Context lookup return the
                    // Application singleton.
                    moduleDsl.mappings.put(key, singleInstanceFactory);
                } else {
                    ContextFactoryLambda contextFactoryLambda2 = new ContextFactoryLambda(context, 1);
                    QualifierValue rootQualifier2 = AnyQualifier.rootScopeQualifier;
                    // Plain contexts are declared directly as Context, with the same singleton
                    // kind.
                    SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory(new BeanDefinition(rootQualifier2, ClassReflection.classOf(Context.class), contextFactoryLambda2, BeanKind.Singleton));
                    moduleDsl.declare(singleInstanceFactory2);
                    if (createdAtStart) {
                        moduleDsl.eagerInstances.add(singleInstanceFactory2);
                    }
                }
                return unitResult;
            }
        }
    }
}
