package com.ma32767.common.rx;

import com.ma32767.common.commonwidget.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the subscriptions of one screen so they end together, optionally under a key (adding
 * under a used key ends the previous one), and carries app-wide events by name (on / post).
 */
public class RxManager {
    /**
     * Event name to the subjects registered by every live RxManager.
     */
    private static final Map<String, List<Subject<Object, Object>>> EVENTS = new HashMap<>();

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final Map<String, Subscription> keyedSubscriptions = new HashMap<>();
    /**
     * Subscriptions whose subscriber shows the loading dialog, so ending them also closes it.
     */
    private final List<Subscription> dialogSubscriptions = new ArrayList<>();
    private final Map<String, Subject<Object, Object>> subjects = new HashMap<>();

    public void add(Subscription subscription) {
        addWithFlag(false, subscription);
    }

    public void addSubscription(Subscription subscription) {
        add(subscription);
    }

    /**
     * showingDialog: the subscriber shows the loading dialog.
     */
    public void addWithFlag(boolean showingDialog, Subscription subscription) {
        if (subscription == null) {
            return;
        }
        subscriptions.add(subscription);
        if (showingDialog) {
            dialogSubscriptions.add(subscription);
        }
    }

    /**
     * Ends the subscription held under key, if any, and keeps this one in its place.
     */
    public void add(String key, boolean showingDialog, Subscription subscription) {
        remove(key);
        keyedSubscriptions.put(key, subscription);
        addWithFlag(showingDialog, subscription);
    }

    /**
     * Ends and forgets the subscription held under key.
     */
    public void remove(String key) {
        Subscription old = keyedSubscriptions.remove(key);
        if (old != null) {
            if (dialogSubscriptions.contains(old)) {
                unsubscribeAndDismiss(old);
            } else {
                unsubscribe(old);
            }
        }
    }

    public void unsubscribe(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        dialogSubscriptions.remove(subscription);
        subscriptions.remove(subscription);
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void unsubscribeAndDismiss(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        unsubscribe(subscription);
        LoadingDialogHelper.dismissLoadingDialog();
    }

    /**
     * Receives, on the main thread, every post of eventName until unsubscribeAll.
     */
    @SuppressWarnings("unchecked")
    public <T> void on(String eventName, Action1<T> action) {
        Subject<Object, Object> subject = subjects.get(eventName);
        if (subject == null) {
            subject = new SerializedSubject<>(PublishSubject.create());
            subjects.put(eventName, subject);
            synchronized (EVENTS) {
                List<Subject<Object, Object>> list = EVENTS.get(eventName);
                if (list == null) {
                    list = new ArrayList<>();
                    EVENTS.put(eventName, list);
                }
                list.add(subject);
            }
        }
        subscriptions.add(subject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> action.call((T) o), Throwable::printStackTrace));
    }

    /**
     * Sends content to every on(eventName, ...) registered anywhere in the app.
     */
    public void post(String eventName, Object content) {
        List<Subject<Object, Object>> targets;
        synchronized (EVENTS) {
            List<Subject<Object, Object>> list = EVENTS.get(eventName);
            if (list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (Subject<Object, Object> subject : targets) {
            subject.onNext(content);
        }
    }

    /**
     * Ends every subscription and event registration of this manager.
     */
    public void unsubscribeAll() {
        synchronized (EVENTS) {
            for (Map.Entry<String, Subject<Object, Object>> entry : subjects.entrySet()) {
                List<Subject<Object, Object>> list = EVENTS.get(entry.getKey());
                if (list != null) {
                    list.remove(entry.getValue());
                    if (list.isEmpty()) {
                        EVENTS.remove(entry.getKey());
                    }
                }
            }
        }
        subjects.clear();
        keyedSubscriptions.clear();
        dialogSubscriptions.clear();
        subscriptions.clear();
    }
}
