/*
 * Spinner that can show placeholder text while nothing is selected. Every adapter passed in is
 * wrapped in a dynamic proxy that implements only SpinnerAdapter. The proxy forwards every call to
 * the real adapter except getView with a negative position. For that call it inflates a
 * dropdown-item TextView showing the placeholder, or the spinner prompt when no placeholder is
 * set. After wrapping, the selection is forced to -1 through reflection on AdapterView, so the
 * closed spinner starts on that negative position.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PlaceholderSpinner extends Spinner {

    /**
     * Kept here so that a proxy created later by newProxy starts with the same text.
     */
    private String mPlaceholder;

    /**
     * Handler of the most recently wrapped adapter. It is replaced on every setAdapter call and
     * updated by setPlaceholder.
     */
    protected SpinnerAdapterProxy mAdapterProxy;

    public PlaceholderSpinner(Context context) {
        super(context);
    }

    public PlaceholderSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The placeholder is set first so the proxy built inside setAdapter picks it up.
     */
    public void setAdapter(final SpinnerAdapter adapter, String placeholder) {
        setPlaceholder(placeholder);
        setAdapter(adapter);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(newProxy(adapter));
        // Reset the selection to -1 so that the placeholder is shown initially
        try {
            // Both the pending and the current selection are set to -1. These methods aren't
            // public, so they are looked up on AdapterView and made accessible, and any reflection
            // failure is rethrown unchecked.
            Method setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            setNextSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt.invoke(this, -1);

            Method setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            setSelectedPositionInt.setAccessible(true);
            setSelectedPositionInt.invoke(this, -1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected SpinnerAdapter newProxy(final SpinnerAdapter adapter) {
        mAdapterProxy = new SpinnerAdapterProxy(adapter);
        mAdapterProxy.placeholder = mPlaceholder;
        // The adapter must be non-null because its class loader is read. The returned object
        // implements only SpinnerAdapter, so it cannot be cast back to the adapter's own class.
        return (SpinnerAdapter) Proxy.newProxyInstance(
                adapter.getClass().getClassLoader(),
                new Class[]{SpinnerAdapter.class},
                mAdapterProxy);
    }

    public void setPlaceholder(String placeholder) {
        mPlaceholder = placeholder;
        if (mAdapterProxy != null) {
            mAdapterProxy.placeholder = placeholder;
        }
    }

    protected class SpinnerAdapterProxy implements InvocationHandler {

        protected SpinnerAdapter obj;

        protected Method getView;

        public String placeholder;

        protected SpinnerAdapterProxy(SpinnerAdapter obj) {
            this.obj = obj;
            try {
                getView = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            Object result;
            try {
                // Only getView for positions below zero is answered here. getCount,
                // getDropDownView and every other call go to the wrapped adapter, so the
                // placeholder never appears as a row in the open list.
                if (m.equals(getView) && ((Integer) (args[0])).intValue() < 0)
                    result = getView(((Integer) args[0]).intValue(), (View) args[1], (ViewGroup) args[2]);
                else
                    result = m.invoke(obj, args);
            } catch (InvocationTargetException e) {
                // Unwraps the adapter's own exception, so callers see it as thrown rather than
                // wrapped in a reflection exception.
                throw e.getTargetException();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return result;
        }

        protected View getView(int pos, View view, ViewGroup parent) throws IllegalAccessException {
            View result;
            if (pos < 0) {
                TextView text = (TextView) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                // Falls back to getPrompt() when no placeholder was given.
                text.setText(placeholder == null ? getPrompt() : placeholder);
                result = text;
            } else
                result = obj.getView(pos, view, parent);
            return result;
        }
    }
}
