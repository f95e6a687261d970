package com.mc.cpyr.module_photo.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.module_photo.R;

/** Binding of activity_gallery: the tabs, their pager and the back button. */
public class ActivityGalleryBinding extends ViewsBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View backView;

    public ActivityGalleryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        backView = root.findViewById(R.id.backView);
    }
}
