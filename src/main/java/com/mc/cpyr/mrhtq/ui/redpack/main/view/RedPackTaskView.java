/*
 * Shows the red-pack task list as a vertical RecyclerView inside this ConstraintLayout and serves
 * the RedPackTaskContract calls on it. The constructor inflates the binding first, then wires the
 * list to an adapter that is created lazily on first use. getData, setData and advanceTask all go
 * through that same adapter. Row clicks pass the position and item to the stored two-argument
 * block. advanceTask raises one item's progress, rewrites its title and hands the updated list to
 * a callback.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main.view;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mc.cpyr.mrhtq.ui.redpack.main.RedPackTaskContract;
import com.mc.cpyr.mrhtq.ui.redpack.main.adapter.RedPackTaskAdapter;
import com.mc.cpyr.weather.bigFont.R;
import com.mc.cpyr.weather.bigFont.BigFontResources;
import com.mc.cpyr.weather.bigFont.databinding.RedPackTaskBinding;
import com.mc.cpyr.weather.model.task.TaskModel;
import strings.runtime.core.codec.text.StringDecoder;
import strings.runtime.core.codec.text.TextDecoder;

import java.util.List;

/**
 * 红包页面 - 任务栏
 */
public final class RedPackTaskView extends ConstraintLayout implements RedPackTaskContract {

    /**
     * Holds the adapter built by AdapterFactory; it is created once, on the first getAdapter call,
     * which happens in setupRecyclerView during construction.
     */
    private final Lazy adapter$delegate;
    /**
     * Set by inflateBinding; every later read checks it for null and throws, so it must be
     * assigned before any list setup.
     */
    private RedPackTaskBinding binding;

    /**
     * Read at click time, not when the adapter is created, so a block set after construction still
     * takes effect; null means clicks are ignored.
     */
    private Function2<? super Integer, ? super TaskModel.TaskItem, Unit> itemClickBlock;

    public RedPackTaskView(Context context, AttributeSet set) {
        // Flags value 4 makes the bridge constructor replace defStyleAttr with 0 while keeping set
        // as given.
        this(context, set, 0, 4, null);
    }

    public RedPackTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, TextDecoder.decode(new byte[]{}, 172));
        adapter$delegate = LazyKt.lazy(new AdapterFactory());

        // Order matters: setupRecyclerView reads binding, so swapping these two calls would throw
        // at its first null check.
        inflateBinding();
        setupRecyclerView();
    }

    public RedPackTaskView(Context context, AttributeSet set, int defStyleAttr, int flags, DefaultConstructorMarker marker) {
        // Bit 2 of flags turns attrs into null and bit 4 turns defStyleAttr into 0; for example,
        // flags 6 gives (context, null, 0).
        this(context, (flags & 2) != 0 ? null : set, (flags & 4) != 0 ? 0 : defStyleAttr);
    }

    private void inflateBinding() {
        // The inflated layout is attached directly as children of this view because attachToRoot
        // is true.
        RedPackTaskBinding binding = RedPackTaskBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[]{}, 214));
        this.binding = binding;
    }

    private RedPackTaskAdapter getAdapter() {
        return (RedPackTaskAdapter) adapter$delegate.getValue();
    }

    private void setupRecyclerView() {
        RedPackTaskBinding redPackTaskBinding = binding;
        if (redPackTaskBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 143));
            throw null;
        }

        RecyclerView recyclerView = redPackTaskBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, TextDecoder.decode(new byte[]{}, 237));

        // Rows stack vertically, which is the LinearLayoutManager default.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RedPackTaskBinding redPackTaskBinding1 = binding;
        if (redPackTaskBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 36));
            throw null;
        }
        RecyclerView recyclerView0 = redPackTaskBinding1.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView0, TextDecoder.decode(new byte[]{}, 189));
        com.mc.cpyr.lib_common.ui.ViewEffectsKt.addDivider(recyclerView0);

        RedPackTaskBinding redPackTaskBinding2 = binding;
        if (redPackTaskBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 199));
            throw null;
        }
        ViewGroup recyclerView1 = redPackTaskBinding2.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView1, StringDecoder.decode(new byte[]{}, 81));
        // The list itself does not take focus.
        recyclerView1.setFocusable(false);
        RedPackTaskBinding redPackTaskBinding3 = binding;
        if (redPackTaskBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 144));
            throw null;
        }
        RecyclerView recyclerView2 = redPackTaskBinding3.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, TextDecoder.decode(new byte[]{}, 195));
        // This is the first call to getAdapter, so the adapter and its click listener are created
        // here.
        recyclerView2.setAdapter(getAdapter());
    }

    @Override
    public List<TaskModel.TaskItem> getData() {
        return getAdapter().getData();
    }

    public final Function2<Integer, TaskModel.TaskItem, Unit> getItemClickBlock() {
        return (Function2<Integer, TaskModel.TaskItem, Unit>) itemClickBlock;
    }

    @Override
    public void setOnItemClickListener(Function2<? super Integer, ? super TaskModel.TaskItem, Unit> block) {
        Intrinsics.checkNotNullParameter(block, TextDecoder.decode(new byte[]{}, 210));
        itemClickBlock = block;
    }

    @Override
    public void advanceTask(int index, Function1<? super List<TaskModel.TaskItem>, Unit> complete) {
        Intrinsics.checkNotNullParameter(complete, StringDecoder.decode(new byte[]{}, 212));

        // index must be a valid position in the adapter's list, or List.get throws.
        TaskModel.TaskItem taskItem = (TaskModel.TaskItem) getAdapter().getData().get(index);

        taskItem.setProgress(taskItem.getProgress() + 1); // 增加1

        // Progress is capped at max and the item is disabled once max is reached. For example,
        // progress 2 with max 3 becomes 3; since 3 >= 3, it stays 3 and enabled turns false.
        if (taskItem.getProgress() >= taskItem.getMax()) {
            taskItem.setProgress(taskItem.getMax());
            taskItem.setEnabled(false);
        }

        // The title is rewritten only when it contains the separator text; otherwise it is left
        // unchanged.
        int index2 = StringsKt.indexOf(taskItem.getTitle(), StringDecoder.decode(new byte[]{}, 80), 0, false);
        if (index2 != -1) {

            String str = taskItem.getTitle();
            if (str == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, 124));
            }
            // Keeps the text before the separator, trims it and joins it with the current progress
            // and max between fixed text pieces, so repeated calls replace the old count rather
            // than appending to it.
            String str2 = str.substring(0, index2);
            Intrinsics.checkNotNullExpressionValue(str2,
                    TextDecoder.decode(new byte[]{}, 164));
            if (str2 == null) {
                throw new NullPointerException(TextDecoder.decode(new byte[]{}, 113));
            }

            taskItem.setTitle(StringsKt.trim((CharSequence) str2).toString() + TextDecoder.decode(new byte[]{}, 116) + taskItem.getProgress() + StringDecoder.decode(new byte[]{}, 93) + taskItem.getMax() + StringDecoder.decode(new byte[]{}, 16));

        }

        // Writes the changed item back at the same position so the adapter can refresh that row.
        getAdapter().setData(index, taskItem);

        // The callback receives the full list after the update.
        complete.invoke(getAdapter().getData());
    }

    @Override
    public void setData(List<TaskModel.TaskItem> data) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(new byte[]{}, 32));
        // Replaces the whole list shown by the adapter.
        getAdapter().setList(data);
    }

    public final void setItemClickBlock(Function2<? super Integer, ? super TaskModel.TaskItem, Unit> block) {
        // Unlike setOnItemClickListener, this accepts null, which turns off click handling.
        itemClickBlock = block;
    }

    private final class AdapterFactory extends Lambda<RedPackTaskAdapter>
            implements Function0<RedPackTaskAdapter> {

        @Override
        public final RedPackTaskAdapter invoke() {
            // Each row uses the red_pack_task_item layout, and an empty list shows the task empty
            // view instead.
            RedPackTaskAdapter redPackTaskRecyclerView = new RedPackTaskAdapter(R.layout.red_pack_task_item);
            redPackTaskRecyclerView.setAnimationEnable(true);
            redPackTaskRecyclerView.setEmptyView(BigFontResources.taskAdapterResource);
            redPackTaskRecyclerView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                    Intrinsics.checkNotNullParameter(baseAdapter, TextDecoder.decode(new byte[]{}, 78));
                    Intrinsics.checkNotNullParameter(view, TextDecoder.decode(new byte[]{}, 103));

                    Function2<Integer, TaskModel.TaskItem, Unit> itemClickBlock = RedPackTaskView.this.getItemClickBlock();
                    if (itemClickBlock != null) {
                        // The item is read from the adapter's list at the clicked position, so it
                        // reflects any changes made by advanceTask.
                        Unit result = itemClickBlock.invoke(position, (TaskModel.TaskItem) redPackTaskRecyclerView.getData().get(position));
                    }
                }
            });
            return redPackTaskRecyclerView;
        }

        AdapterFactory() {
            super(0);
        }
    }

    public static final class Marker {}
}
