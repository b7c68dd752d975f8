/*
 * Base presenter holding a model, a view and an RxManager. attach stores both and then calls the
 * init hook, and detach calls unsubscribeAll on the shared RxManager.
 */
package com.ma32767.common.base;

import android.content.Context;

import com.ma32767.common.rx.RxManager;

public abstract class BasePresenter<T,E> {
    public T model;
    public E view;
    public RxManager rxManager=new RxManager();
    public Context context;

    public void attach(T model, E view){
        this.view = view;
        this.model = model;

        init();
    }
    public void init(){};

    public void detach(){
        rxManager.unsubscribeAll();
    }
}
