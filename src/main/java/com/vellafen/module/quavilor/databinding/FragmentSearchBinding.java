package com.vellafen.module.quavilor.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.module.quavilor.R;
import com.vellafen.module.quavilor.ui.search.SearchViewModel;

/** Binding of layout fragment_search; the input is bound both ways to the view model's search query. */
public class FragmentSearchBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final Button searchButton;
    public final Button backButton;
    public final Button clearButton;
    public final RecyclerView resultList;
    private SearchViewModel viewModel;

    protected FragmentSearchBinding(View root) {
        super(null, root, 0);
        searchInput = root.findViewById(R.id.search_input);
        searchButton = root.findViewById(R.id.search_button);
        backButton = root.findViewById(R.id.back_button);
        clearButton = root.findViewById(R.id.clear_button);
        resultList = root.findViewById(R.id.result_list);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel != null) viewModel.getSearchQuery().setValue(s.toString());
            }
        });
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_search, root, false);
        if (attachToRoot) root.addView(view);
        return new FragmentSearchBinding(view);
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        CharSequence query = viewModel == null ? null : viewModel.getSearchQuery().getValue();
        if (query != null) searchInput.setText(query);
    }

    public SearchViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
