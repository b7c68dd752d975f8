package com.ma32767.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ma32767.common.commonutils.MultiLanguageUtil;
import com.ma32767.common.rx.RxManager;

import java.lang.reflect.Constructor;

import butterknife.Unbinder;

/**
 * Base of the app's activities: sets the layout from getLayoutId, binds the views declared with
 * ButterKnife annotations, then runs initView. Subscriptions added to rxManager
 * end with the activity.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends FragmentHost> extends AppCompatActivity {
    public BaseActivity activity;
    public RxManager rxManager = new RxManager();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /**
     * Lets subclasses wrap the (language-adjusted) base context.
     */
    protected Context wrapContext(Context newBase) {
        return newBase;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(wrapContext(MultiLanguageUtil.languageWork(newBase)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        unbinder = bindViews(this, getWindow().getDecorView());
        initView();
    }

    @Override
    protected void onDestroy() {
        rxManager.unsubscribeAll();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public static void startActivity2(Context context, Class<?> cls) {
        startActivityWithBundle(context, cls, null);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-activity context needs a new task to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Binds target's annotated views through the generated ClassName_ViewBinding of its class or
     * the nearest superclass that has one, using its (target, View source) constructor. Returns
     * null when no class in the chain has a binding.
     */
    static Unbinder bindViews(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Constructor<?> constructor : bindingClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 2 && types[0].isInstance(target) && types[1] == View.class) {
                    try {
                        return (Unbinder) constructor.newInstance(target, source);
                    } catch (ReflectiveOperationException e) {
                        Throwable cause = e.getCause() != null ? e.getCause() : e;
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), cause);
                    }
                }
            }
            return null;
        }
        return null;
    }
}
