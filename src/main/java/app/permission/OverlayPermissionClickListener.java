/*
 * Handles the two permission buttons of PermissionFragment. Mode 0 asks for the
 * draw-over-other-apps permission: it switches the fragment to OVERLAY, updates the timer or the
 * progress overlay, and opens the best overlay settings screen that resolves. Any other mode
 * restarts the timer in CALL mode. If the call permissions are already granted, it runs the host
 * activity's methods marked RunDefault with code 12. Otherwise it shows a rationale dialog for the
 * first permission needing one, or requests them all with code 12. The fragment's binding and
 * permissionTimer must be set before a click.
 */
package app.permission;

import com.auto.redial.R;
import coroutines.JobHandle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import timer.PermissionMode;
import timer.PermissionTimer;

import reflection.ClassReflection;
import kotlin.reflect.KClass;

import rationale.PermissionRationale;

import kotlin.jvm.JvmClassMappingKt;

import jobs.FutureConverter;

import ui.ThemedActivity;

import fragments.FragmentHost;
import androidx.fragment.app.FragmentActivity;
import fragments.HostManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import permissions.PermissionUtils;

import annotations.RunDefault;

import helpers.PermissionRequester;

import requests.DialogRequest;

import base.ConsentEntry;

import collections.CollectionUtils;

import util.CallPermissions;

import bindings.PermissionBinding;

import kotlin.jvm.internal.Intrinsics;

import support.PermissionDialogListener;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    /**
     * 0 selects the overlay branch; every other value selects the call-permission branch.
     */
    public final int mode;
    public final PermissionFragment owner;

    public OverlayPermissionClickListener(PermissionFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = PermissionFragment.DEFAULT_CODE;
                owner.permissionMode = PermissionMode.OVERLAY;
                // On API levels 26 and 27 (Android 8.0 and 8.1), the accessibility button is
                // disabled and the progress overlay is shown, and the timer is left as it is;
                // other levels restart the timer instead.
                if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                    PermissionBinding permissionBinding = owner.binding;
                    if (permissionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    permissionBinding.accessibilityPermissionBtn.setEnabled(false);
                    PermissionBinding permissionBinding2 = owner.binding;
                    if (permissionBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = permissionBinding2.permissionProgressBar;
                    Intrinsics.checkNotNullExpressionValue(view2, "progressOverlay");
                    view2.setVisibility(View.VISIBLE);
                } else {
                    // Restarting means cancelling the countdown and any pending job, switching the
                    // mode, then starting the countdown again from its full length, so nothing
                    // scheduled under the previous mode keeps running.
                    PermissionTimer permissionTimer = owner.permissionTimer;
                    if (permissionTimer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionTimer");
                        throw null;
                    }
                    CountDownTimer countDownTimer = permissionTimer.countDownTimer;
                    countDownTimer.cancel();
                    JobHandle job = permissionTimer.job;
                    // job is null when none has been started; only an existing one is cancelled.
                    if (job != null) {
                        FutureConverter.cancel(job);
                    }
                    permissionTimer.mode = PermissionMode.OVERLAY;
                    countDownTimer.start();
                }
                Toast.makeText(owner.getContext(), owner.getString(R.string.toast_enable_overlay_permission), Toast.LENGTH_LONG).show();
                Context context = owner.getContext();
                String packageName = context.getPackageName();
                // First choice is the overlay settings page for this package, addressed by a
                // package: Uri.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + packageName));
                // The settings screen stays out of recents. NEW_TASK is needed by
                // startActivity when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity returns null when no installed activity handles the intent. The
                // code then falls back to the generic overlay screen, and last of all to the main
                // settings screen.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                intent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent2.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent2);
                    return;
                }
                // Last resort, started without a resolve check. Because this screen is not
                // specific to overlays, the toast tells the user to find the setting by hand.
                Intent intent3 = new Intent("android.settings.SETTINGS");
                intent3.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent3);
                Toast.makeText(context, "Please find and enable \"Draw over other apps\" setting for " + context.getString(R.string.app_name), Toast.LENGTH_LONG).show();
                return;
            default:
                int i2 = PermissionFragment.DEFAULT_CODE;
                owner.permissionMode = PermissionMode.CALL;
                PermissionTimer permissionTimer2 = owner.permissionTimer;
                if (permissionTimer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionTimer");
                    throw null;
                }
                CountDownTimer countDownTimer2 = permissionTimer2.countDownTimer;
                countDownTimer2.cancel();
                JobHandle job2 = permissionTimer2.job;
                if (job2 != null) {
                    FutureConverter.cancel(job2);
                }
                permissionTimer2.mode = PermissionMode.CALL;
                countDownTimer2.start();
                FragmentActivity hostActivityRequireActivity = owner.requireActivity();
                String string = owner.getString(R.string.rationale_call_permissions);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String[] permissions = CallPermissions.requiredPermissions();
                // The permission list is copied, so the dialog request and the permission request
                // below work on their own array rather than the one CallPermissions returned.
                Object objCopyOf = Arrays.copyOf(permissions, permissions.length);
                Intrinsics.checkNotNullParameter(objCopyOf, "perms");
                hostActivityRequireActivity.getString(R.string.rationale_ask);
                String string3 = hostActivityRequireActivity.getString(android.R.string.ok);
                String string4 = hostActivityRequireActivity.getString(android.R.string.cancel);
                // The rationale dialog uses request code 12, the same code passed to
                // requestPermissions and matched against RunDefault values, with the rationale
                // text and the platform OK and Cancel labels.
                DialogRequest dialogRequest = new DialogRequest();
                dialogRequest.theme = 0;
                dialogRequest.requestCode = 12;
                dialogRequest.permissions = (String[]) objCopyOf;
                dialogRequest.message = string;
                dialogRequest.positiveLabel = string3;
                dialogRequest.negativeLabel = string4;
                // When everything is already granted, no dialog or request is made; the branch
                // below only decides whether to run the annotated methods.
                if (PermissionUtils.hasPermissions(hostActivityRequireActivity, (String[]) Arrays.copyOf((String[]) objCopyOf, ((String[]) objCopyOf).length))) {
                    // Every result is 0, PackageManager's granted value, because hasPermissions
                    // has just passed. For example, permissions {A, B} give results {0, 0},
                    // entries (0, A) and (0, B), and the map {0: [A, B]}. The granted list is then
                    // [A, B], and the denied list under key -1 is empty.
                    int length = ((String[]) objCopyOf).length;
                    int[] iArr = new int[length];
                    for (int i3 = 0; i3 < length; i3++) {
                        iArr[i3] = 0;
                    }
                    Object[] objArr = {hostActivityRequireActivity};
                    int min = Math.min(iArr.length, ((String[]) objCopyOf).length);
                    ArrayList arrayList = new ArrayList(min);
                    for (int i4 = 0; i4 < min; i4++) {
                        arrayList.add(new ConsentEntry(Integer.valueOf(iArr[i4]), ((String[]) objCopyOf)[i4]));
                    }
                    // Group the permissions by their grant result
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // LinkedHashMap keeps result values in order of first appearance, and each
                        // permission is appended to the list for its result.
                        ConsentEntry permissionResult = (ConsentEntry) it.next();
                        Integer num = (Integer) permissionResult.first;
                        Object arrayList2 = linkedHashMap.get(num);
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList();
                            linkedHashMap.put(num, arrayList2);
                        }
                        ((List) arrayList2).add((String) permissionResult.second);
                    }
                    // A result value with no permissions has no key, so the empty list is used for
                    // it.
                    List list = (List) linkedHashMap.get(0);
                    if (list == null) {
                        list = CollectionUtils.EMPTY;
                    }
                    List list2 = list;
                    List list3 = (List) linkedHashMap.get(-1);
                    if (list3 == null) {
                        list3 = CollectionUtils.EMPTY;
                    }
                    Object objDequeue = objArr[0];
                    // Runs the annotated methods only when something was granted and nothing was
                    // denied; with an empty permission array both lists are empty and nothing
                    // runs.
                    if (!list2.isEmpty() && list3.isEmpty()) {
                        // All granted: invoke the receiver's methods annotated for request code 12
                        KClass kClass = ClassReflection.getOrCreateKotlinClass(RunDefault.class);
                        Intrinsics.checkNotNullParameter(objDequeue, "receiver");
                        Class<?> javaClass = objDequeue.getClass();
                        // For a class whose simple name ends in "_" and that implements the
                        // AndroidAnnotations HasViews interface, the scan starts at its
                        // superclass. If that library is absent, the ClassNotFoundException is
                        // ignored and the scan starts at the receiver's own class.
                        if (objDequeue.getClass().getSimpleName().endsWith("_")) {
                            try {
                                Class<?> cls = Class.forName("org.androidannotations.api.view.HasViews");
                                if (cls.isInstance(objDequeue)) {
                                    javaClass = javaClass.getSuperclass();
                                }
                            } catch (ClassNotFoundException unused) {
                            }
                        }
                        // Walks from the chosen class up through every superclass to Object,
                        // scanning each class's own declared methods, private ones included.
                        while (javaClass != null) {
                            for (Method method : javaClass.getDeclaredMethods()) {
                                Annotation annotation = method.getAnnotation(JvmClassMappingKt.getJavaClass(kClass));
                                if (annotation != null && ((RunDefault) annotation).value() == 12) {
                                    try {
                                        if (!method.isAccessible()) {
                                            method.setAccessible(true);
                                        }
                                        // Called with no arguments after setAccessible. An
                                        // IllegalAccessException, or an exception thrown inside
                                        // the method, is logged, and the scan goes on with the
                                        // next method.
                                        method.invoke(objDequeue, new Object[0]);
                                    } catch (IllegalAccessException e2) {
                                        Log.e("AnnotationsUtils", "runDefaultMethod:IllegalAccessException", e2);
                                    } catch (InvocationTargetException e3) {
                                        Log.e("AnnotationsUtils", "runDefaultMethod:InvocationTargetException", e3);
                                    }
                                }
                            }
                            javaClass = javaClass.getSuperclass();
                        }
                        return;
                    }
                    return;
                }
                // A ThemedActivity host gets the PermissionRequester built for that type; any
                // other activity uses the general constructor.
                ThemedActivity activity = hostActivityRequireActivity instanceof ThemedActivity ? (ThemedActivity) hostActivityRequireActivity : null;
                PermissionRequester permissionRequester = activity != null ? new PermissionRequester(activity) : new PermissionRequester(hostActivityRequireActivity);
                String[] strArr = (String[]) objCopyOf;
                int length2 = strArr.length;
                int i5 = 0;
                // Checks the permissions in order and stops at the first one that needs a
                // rationale; if none does, all of them are requested together.
                while (true) {
                    if (i5 < length2) {
                        String str = strArr[i5];
                        Object obj = permissionRequester.target;
                        int i6 = permissionRequester.requestType;
                        boolean z = false;
                        // requestType decides how the rationale check reaches an activity: types 0
                        // and 1 use target as the activity, and any other type goes through the
                        // FragmentHost's fragmentManager.
                        switch (i6) {
                            case 0:
                                Intrinsics.checkNotNullParameter(str, "perm");
                                z = PermissionRationale.shouldShow((android.app.Activity) obj, str);
                                break;
                            case 1:
                                Intrinsics.checkNotNullParameter(str, "perm");
                                z = PermissionRationale.shouldShow((android.app.Activity) obj, str);
                                break;
                            default:
                                Intrinsics.checkNotNullParameter(str, "perm");
                                HostManager hostManager = ((FragmentHost) obj).fragmentManager;
                                // With no fragmentManager, z stays false, and the permission
                                // counts as needing no rationale.
                                if (hostManager != null) {
                                    z = PermissionRationale.shouldShow(hostManager.hostActivity, str);
                                    break;
                                }
                                break;
                        }
                        if (z) {
                            switch (i6) {
                                case 0:
                                    PermissionDialogListener dialogListener = new PermissionDialogListener((Context) obj, dialogRequest);
                                    DialogRequest request = (DialogRequest) dialogListener.request;
                                    // Built directly from the request and not cancelable, so the
                                    // user has to press a button; both buttons are handled by the
                                    // same dialogListener.
                                    new AlertDialog.Builder((Context) dialogListener.context, request.theme)
                                            .setCancelable(false).setMessage(request.message)
                                            .setPositiveButton(request.positiveLabel, dialogListener)
                                            .setNegativeButton(request.negativeLabel, dialogListener).show();
                                    return;
                                case 1:
                                    new PermissionDialogListener((Context) obj, dialogRequest).show();
                                    return;
                                default:
                                    // With no activity nothing is shown, and the method returns
                                    // without requesting the permissions.
                                    if (permissionRequester.activity != null) {
                                        new PermissionDialogListener(permissionRequester.activity, dialogRequest).show();
                                    }
                                    return;
                            }
                        } else {
                            i5++;
                        }
                    } else {
                        // Reached only when no permission needed a rationale; the outcome is
                        // reported under request code 12.
                        permissionRequester.requestPermissions(12, (String[]) objCopyOf);
                        return;
                    }
                }
        }
    }
}
