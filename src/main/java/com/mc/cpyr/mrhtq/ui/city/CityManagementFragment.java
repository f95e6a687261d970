package com.mc.cpyr.mrhtq.ui.city;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.vi.app.base.adapter.TypedListAdapter;
import com.dn.vi.app.base.data.ValueHolder;
import com.mc.cpyr.lib_common.ui.ToastUtilsKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.mc.cpyr.lib_common.utils.StatusBarUtil;
import com.mc.cpyr.mrhtq.ui.city.adapter.AddCityBinder;
import com.mc.cpyr.mrhtq.ui.city.adapter.AddCityItem;
import com.mc.cpyr.mrhtq.ui.city.adapter.CityBinder;
import com.mc.cpyr.mrhtq.ui.city.adapter.EditCityBinder;
import com.mc.cpyr.mrhtq.ui.city.adapter.EditLocationCityBinder;
import com.mc.cpyr.mrhtq.ui.city.adapter.LocationCityBinder;
import com.mc.cpyr.mrhtq.ui.city.adapter.LocationCityItem;
import com.mc.cpyr.weather.bigFont.R;
import com.mc.cpyr.weather.bigFont.BigFontLayouts;
import com.mc.cpyr.weather.model.entity.City;
import com.mc.cpyr.weather.model.manager.CityManager;
import com.vellafen.baselib.base.BaseItemBinder;
import com.vellafen.baselib.ui.base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.security.strings.codec.StringCipher;
import app.common.security.strings.codec.StringDecoder;
import app.weather.city.manage.viewmodel.CityManagementViewModel;
import app.weather.city.manage.viewmodel.CityManagementViewModelFactory;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * @Description 城市管理
 */
@Route(path = "/weather/city/fragment")
public final class CityManagementFragment
        extends BaseBindingFragment<BigFontLayouts, CityManagementViewModel>
        implements View.OnClickListener {

    private final Lazy myCitiesAdapter;
    private final Lazy searchCitiesAdapter;
    private Disposable disposable;
    private boolean pendingScrollToTop;

    public CityManagementFragment() {
        myCitiesAdapter = LazyKt.lazy(new MyCitiesAdapterProvider());
        searchCitiesAdapter = LazyKt.lazy(new SearchCitiesAdapterProvider());
    }

    public static final void onCityDataSubscribeRequested(CityManagementFragment fragment) {
        fragment.subscribeCityData();
    }

    public static final void requestSwitchListMode(CityManagementFragment fragment, boolean searchSelected) {
        fragment.switchListMode(searchSelected);
    }

    private TypedListAdapter getMyCitiesAdapter() {
        return (TypedListAdapter) myCitiesAdapter.getValue();
    }

    private TypedListAdapter getSearchCitiesAdapter() {
        return (TypedListAdapter) searchCitiesAdapter.getValue();
    }

    @Override
    protected CityManagementViewModel getViewModel() {
        return new ViewModelProvider(this, new CityManagementViewModelFactory())
                .get(CityManagementViewModel.class);
    }

    @Override
    protected void initView() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(StringCipher.decode(new byte[]{}, 119));
        }
        setupRecyclerView();
        setupListeners();
        StatusBarUtil.setDarkMode(requireActivity(), true);
    }

    @Override
    protected void initData() {
        subscribeCityData();
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        CityManager cityManager =
                CityManager.INSTANCE;
        cityManager.getCityListData().observe(getViewLifecycleOwner(),
                new Observer<ValueHolder<List<City>>>() {
                    @Override
                    public final void onChanged(ValueHolder<List<City>> it) {
                        CityManagementFragment.this.updateCityLists();
                    }
                });
        cityManager.getLocationCityData()
                .observe(getViewLifecycleOwner(),
                        new Observer<ValueHolder<City>>() {
                    @Override
                    public final void onChanged(ValueHolder<City> it) {
                        CityManagementFragment.this.updateCityLists();
                    }
                });
    }

    private void setupListeners() {
        ((BigFontLayouts) getMBinding()).toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = CityManagementFragment.this.getActivity();
                if (!(activity instanceof Activity)) {
                    activity = null;
                }
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        ((BigFontLayouts) getMBinding()).editImage.setOnClickListener(this);
        ((BigFontLayouts) getMBinding()).doneText.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        RecyclerView cityList = ((BigFontLayouts) getMBinding()).recyclerView;

        cityList.setLayoutManager(new LinearLayoutManager(requireContext()));
        cityList.setAdapter(getMyCitiesAdapter());
        cityList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
    }

    private void updateTabIndicators(boolean searchSelected) {
        if (searchSelected) {
            ImageView indicator = ((BigFontLayouts) getMBinding()).editImage;

            indicator.setVisibility(View.INVISIBLE);
            TextView tab = ((BigFontLayouts) getMBinding()).doneText;

            tab.setVisibility(View.VISIBLE);
        } else {
            ImageView indicator = ((BigFontLayouts) getMBinding()).editImage;

            indicator.setVisibility(View.VISIBLE);
            TextView tab = ((BigFontLayouts) getMBinding()).doneText;

            tab.setVisibility(View.INVISIBLE);
        }
    }

    private void switchListMode(boolean searchSelected) {
        RecyclerView cityList = ((BigFontLayouts) getMBinding()).recyclerView;

        cityList.setAdapter(searchSelected ? getSearchCitiesAdapter() : getMyCitiesAdapter());
        updateTabIndicators(searchSelected);
    }

    private void updateCityLists() {
        ArrayList<City> regionCityList = new ArrayList<>();
        City locationCity = new City();

        CityManager cityManager =
                CityManager.INSTANCE;
        if (cityManager.getLocationCityData().getValue() != null
                && ((ValueHolder) cityManager.getLocationCityData().getValue()).isSuccess()) {
            Object value = cityManager.getLocationCityData().getValue();
            Object data = ((ValueHolder) value).getData();
            locationCity = (City) data;
        }

        City currentCity = null;
        if (cityManager.getCurrentCityData().getValue() != null && ((ValueHolder) cityManager.getCurrentCityData().getValue()).isSuccess()) {
            Object value = cityManager.getCurrentCityData().getValue();
            Object data = ((ValueHolder) value).getData();
            currentCity = (City) data;
        }

        if (cityManager.getCityListData().getValue() != null && ((ValueHolder) cityManager.getCityListData().getValue()).isSuccess()) {

            Object value = cityManager.getCityListData().getValue();
            Object data = ((ValueHolder) value).getData();
            List cityList = (List) data;

            regionCityList.addAll(cityList.subList(0, cityList.size()));

            if (currentCity != null) {
                for (City city : regionCityList) {

                    boolean selected =
                            Intrinsics.areEqual(city.getName(), currentCity.getName());

                    city.setSelected(selected);
                }
            }
        }

        ArrayList<Object> managementItems = new ArrayList<>();
        City header = new LocationCityItem();
        header.setCode(locationCity.getCode());
        header.setName(locationCity.getName());
        header.setProvince(locationCity.getProvince());
        header.setDistrict(locationCity.getDistrict());

        managementItems.add(header);
        managementItems.addAll(regionCityList);

        managementItems.add(new AddCityItem());
        getMyCitiesAdapter().setItems(managementItems);

        ArrayList<Object> searchItems = new ArrayList<>();
        City searchHeader = new LocationCityItem();
        searchHeader.setCode(locationCity.getCode());
        searchHeader.setName(locationCity.getName());
        searchHeader.setProvince(locationCity.getProvince());
        searchHeader.setDistrict(locationCity.getDistrict());

        searchItems.add(searchHeader);
        searchItems.addAll(regionCityList);
        getSearchCitiesAdapter().setItems(searchItems);

        if (pendingScrollToTop) {
            ((BigFontLayouts) getMBinding()).recyclerView.scrollToPosition(0);
            pendingScrollToTop = false;
        }
    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;
        int myNominationId = R.id.edit_image;

        boolean isListMode;
        if (id == null || id != myNominationId) {
            if (id == null || id != R.id.done_text) {
                return;
            }
            isListMode = false;
        } else {
            isListMode = true;
        }

        switchListMode(isListMode);
    }

    private void subscribeCityData() {
        Disposable currentDisposable = disposable;
        boolean shouldRefresh = currentDisposable == null || currentDisposable.isDisposed();

        if (!shouldRefresh) {
            return;
        }

        CityManager cityManager =
                CityManager.INSTANCE;
        Context context = requireContext();

        Observable request =
                cityManager.locate(context).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        CityManagementFragment.this.setDisposable(null);
                    }
                });

        class CityDataErrorHandler extends Lambda
                implements Function1 {
            public final void handleError(Throwable throwable) {
                ToastUtilsKt.show2(StringCipher.decode(new byte[]{}, 130));
            }

            @Override
            public Object invoke(Object p1) {
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            }

            CityDataErrorHandler() {
                super(1);
            }
        }
        CityDataErrorHandler errorHandler = new CityDataErrorHandler();

        disposable = request.subscribe(CitySelectHandler.INSTANCE::invoke, errorHandler::invoke);
    }

    public final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_management;
    }

    final class MyCitiesAdapterProvider
            extends Lambda<TypedListAdapter>
            implements Function0<TypedListAdapter> {
        MyCitiesAdapterProvider() {
            super(0);
        }

        @Override
        public final TypedListAdapter invoke() {
            TypedListAdapter adapter = new TypedListAdapter();
            LocationCityBinder activeAdapter = new LocationCityBinder();

            activeAdapter.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<LocationCityItem>() {
                @Override
                public void onItemClick(View view, int position, LocationCityItem item) {
                    String localKey = item.getCode();
                    boolean needLocate = localKey.length() == 0;

                    if (needLocate) {
                        CityManagementFragment.onCityDataSubscribeRequested(CityManagementFragment.this);
                    } else {
                        CityManager cityManager =
                                CityManager.INSTANCE;

                        cityManager.selectCity(item);
                        ValueHolder<City> currentCity =
                                (ValueHolder) cityManager.getCurrentCityData().getValue();

                        if (currentCity == null || !currentCity.isSuccess()) {
                            StringDecoder.decode(new byte[]{}, 62);
                        } else {
                            City selectedCity = currentCity.getData();
                            if (selectedCity == null || selectedCity.getCode() == null) {
                                StringDecoder.decode(new byte[]{}, 197);
                            }
                        }
                        CityManagementFragment.this.requireActivity().finish();
                    }
                }
            });
            activeAdapter.setOnItemLongClickListener(new BaseItemBinder.OnItemLongClickListener<LocationCityItem>() {
                @Override
                public boolean onItemLongClick(View view, int position, LocationCityItem item) {
                    CityManagementFragment.requestSwitchListMode(CityManagementFragment.this, true);
                    return true;
                }
            });

            Unit unused = Unit.INSTANCE;
            adapter.register(LocationCityItem.class, activeAdapter);

            BaseItemBinder cityAdapter = new CityBinder();
            cityAdapter.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<City>() {
                @Override
                public void onItemClick(View view, int position, City item) {
                    CityManager cityManager =
                            CityManager.INSTANCE;

                    cityManager.selectCity(item);
                    ValueHolder<City> currentCity =
                            (ValueHolder) cityManager.getCurrentCityData().getValue();

                    if (currentCity != null && currentCity.isSuccess()) {
                        City selectedCity = currentCity.getData();
                        if (selectedCity == null || selectedCity.getCode() == null) {
                            StringDecoder.decode(new byte[]{}, 86);
                        }
                    } else {
                        StringDecoder.decode(new byte[]{}, 127);
                    }
                    CityManagementFragment.this.requireActivity().finish();
                }
            });
            cityAdapter.setOnItemLongClickListener(new BaseItemBinder.OnItemLongClickListener<City>() {
                @Override
                public boolean onItemLongClick(View view, int position, City item) {
                    CityManagementFragment.requestSwitchListMode(CityManagementFragment.this, true);
                    return true;
                }
            });

            adapter.register(City.class, cityAdapter);

            BaseItemBinder addButtonAdapter =
                    new AddCityBinder();
            addButtonAdapter.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<AddCityItem>() {
                @Override
                public void onItemClick(View view, int position, AddCityItem item) {
                    Context context = CityManagementFragment.this.getContext();
                    if (context == null) {
                        return;
                    }

                    CityManager cityManager =
                            CityManager.INSTANCE;

                    class CitySelectCallback extends Lambda
                            implements Function1 {
                        public final void onCityPicked(City selectedCity) {
                            CityManager innerCityManager =
                                    CityManager.INSTANCE;
                            innerCityManager.selectCity(selectedCity);
                            CityManagementFragment.this.requireActivity().finish();
                        }

                        @Override
                        public Object invoke(Object p1) {
                            onCityPicked((City) p1);
                            return Unit.INSTANCE;
                        }

                        CitySelectCallback() {
                            super(1);
                        }
                    }
                    CitySelectCallback selectCallback = new CitySelectCallback();

                    cityManager.pickCity(context, selectCallback);
                }
            });

            adapter.register(AddCityItem.class, addButtonAdapter);
            return adapter;
        }
    }

    final class SearchCitiesAdapterProvider
            extends Lambda<TypedListAdapter>
            implements Function0<TypedListAdapter> {
        SearchCitiesAdapterProvider() {
            super(0);
        }

        @Override
        public final TypedListAdapter invoke() {
            TypedListAdapter adapter = new TypedListAdapter();
            EditLocationCityBinder activeAdapter = new EditLocationCityBinder();

            activeAdapter.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<LocationCityItem>() {
                @Override
                public void onItemClick(View view, int position, LocationCityItem item) {
                    String localKey = item.getCode();
                    boolean needLocate = localKey.length() == 0;

                    if (needLocate) {
                        CityManagementFragment.onCityDataSubscribeRequested(CityManagementFragment.this);
                    } else {
                        CityManager cityManager =
                                CityManager.INSTANCE;

                        cityManager.setLocationCity(new City());
                    }
                }
            });
            activeAdapter.setOnItemLongClickListener(new BaseItemBinder.OnItemLongClickListener<LocationCityItem>() {
                @Override
                public boolean onItemLongClick(View view, int position, LocationCityItem item) {
                    CityManagementFragment.requestSwitchListMode(CityManagementFragment.this, true);
                    return true;
                }
            });

            Unit unused = Unit.INSTANCE;
            adapter.register(LocationCityItem.class, activeAdapter);

            BaseItemBinder searchAdapter = new EditCityBinder();
            searchAdapter.setOnItemClickListener(new CityItemSelectListener());
            searchAdapter.setOnItemLongClickListener(new BaseItemBinder.OnItemLongClickListener<City>() {
                @Override
                public boolean onItemLongClick(View view, int position, City item) {
                    CityManagementFragment.requestSwitchListMode(CityManagementFragment.this, true);
                    return true;
                }
            });

            adapter.register(City.class, searchAdapter);
            return adapter;
        }
    }
}
