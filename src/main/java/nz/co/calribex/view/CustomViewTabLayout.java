package nz.co.calribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs, when set up with a pager holding a CustomerViewFragmentPageAdapter, get
 * the adapter's custom view and icon for their position as well as its title. The custom view's
 * android.R.id.icon and android.R.id.text1 show the icon and title.
 */
public class CustomViewTabLayout extends TabLayout {
    private ViewPager mViewPager;

    public CustomViewTabLayout(Context context) {
        super(context);
    }

    public CustomViewTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        // Set first: the tabs are created inside the super call.
        mViewPager = viewPager;
        super.setupWithViewPager(viewPager, autoRefresh);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        PagerAdapter adapter = mViewPager != null ? mViewPager.getAdapter() : null;
        if (adapter instanceof CustomerViewFragmentPageAdapter && tab.getCustomView() == null
                && position < adapter.getCount()) {
            CustomerViewFragmentPageAdapter customAdapter = (CustomerViewFragmentPageAdapter) adapter;
            tab.setCustomView(customAdapter.getCustomView(position));
            tab.setIcon(customAdapter.getIcon(position));
        }
        super.addTab(tab, position, setSelected);
    }

    /**
     * A pager adapter of fragments that also gives each page's tab view and icon. Pages that
     * getItemPosition reports as POSITION_NONE are removed and built again from getItem.
     */
    public abstract static class CustomerViewFragmentPageAdapter extends FragmentStatePagerAdapter {

        @SuppressWarnings("deprecation")
        public CustomerViewFragmentPageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public abstract View getCustomView(int position);

        @DrawableRes
        public abstract int getIcon(int position);
    }
}
