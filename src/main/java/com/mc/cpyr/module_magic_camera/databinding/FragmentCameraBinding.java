package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mc.cpyr.module_photo.databinding.ViewsBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_camera.R;

/** Binding of fragment_camera: the template grid. */
public class FragmentCameraBinding extends ViewsBinding {
    public final RecyclerView recyclerView;

    private FragmentCameraBinding(View root) {
        super(null, root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCameraBinding(inflater.inflate(R.layout.fragment_camera, parent, attachToParent));
    }
}
