// Stand-in for the data-binding runtime (androidx.databinding, not served by any registry here),
// written from the app's calls: the base of the generated *BindingImpl classes and what they call
// (constructor -> mapBindings -> setRootTag -> invalidateAll; setters -> notifyPropertyChanged +
// requestRebind; executeBindings -> updateLiveDataRegistration, safeUnbox), plus root,
// lifecycleOwner and executePendingBindings for the Kotlin code.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /** Root view -> its binding, filled by setRootTag (weak both ways, so neither keeps the other alive). */
    private static final Map<View, WeakReference<ViewDataBinding>> sBindings = new WeakHashMap<>();

    /** Type of the generated sIncludes fields; this app has no included layouts, so it is always null. */
    public static class IncludedLayouts {
    }

    private final View mRoot;
    /** One slot per observed LiveData of the layout (the generated localFieldId). */
    private final LiveDataListener[] mListeners;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = this::rebind;
    /** Re-asks for the bindings that waited for the lifecycle owner to start. */
    private final LifecycleEventObserver mStartObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) requestRebind();
    };
    private LifecycleOwner mLifecycleOwner;
    private boolean mRebindScheduled;
    private boolean mExecuting;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mListeners = new LiveDataListener[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Observes the layout's LiveData with this owner and binds only while it is at least STARTED. */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        mLifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : mListeners) {
            if (listener != null) {
                listener.data.removeObserver(listener);
                listener.observe();
            }
        }
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        requestRebind();
    }

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    /** Schedules executePendingBindings on the main thread (once for any number of requests). */
    protected void requestRebind() {
        if (!ownerStarted()) return;
        synchronized (this) {
            if (mRebindScheduled) return;
            mRebindScheduled = true;
        }
        mHandler.post(mRebindRunnable);
    }

    private void rebind() {
        synchronized (this) {
            mRebindScheduled = false;
        }
        if (ownerStarted()) executePendingBindings();
    }

    private boolean ownerStarted() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Points slot localFieldId at this LiveData (null: at none); its changes go to onFieldChange. */
    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener old = mListeners[localFieldId];
        if (old == null ? observable == null : old.data == observable) return;
        if (old != null) old.data.removeObserver(old);
        mListeners[localFieldId] = observable == null ? null : new LiveDataListener(localFieldId, observable);
        if (observable != null) mListeners[localFieldId].observe();
    }

    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> data;

        LiveDataListener(int localFieldId, LiveData<?> data) {
            this.localFieldId = localFieldId;
            this.data = data;
        }

        /** Without an owner nothing is observed yet; setLifecycleOwner attaches it later. */
        void observe() {
            if (mLifecycleOwner != null) data.observe(mLifecycleOwner, this);
        }

        @Override
        public void onChanged(Object value) {
            if (mListeners[localFieldId] == this && onFieldChange(localFieldId, data, 0)) requestRebind();
        }
    }

    protected void setRootTag(View view) {
        synchronized (sBindings) {
            sBindings.put(view, new WeakReference<>(this));
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sBindings) {
            WeakReference<ViewDataBinding> binding = sBindings.get(view);
            return binding == null ? null : binding.get();
        }
    }

    /**
     * Finds the layout's views: the root (tag "layout/<name>_0") at 0, each view tagged "binding_N" at N,
     * and each view whose id is in viewsWithIds at the index given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View root, View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            if (view != root) return; // an included layout: its views belong to its own binding
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapBindings(root, group.getChildAt(i), bindings, viewsWithIds);
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }
}
