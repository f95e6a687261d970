package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates: it hands a layout to the weather module's mapper,
 * which is looked up by its package (+ ".DataBinderMapperImpl") the first time a layout is not found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  DataBinderMapperImpl() {
    addMapper("com.evnonex.weather");
    addMapper("com.dn.defaultweather");
    addMapper("com.mc.cpyr.module_photo");
    addMapper("com.vellafen.apiimpl.news");
    addMapper("com.tz.gg.zz.nfs");
  }
}
