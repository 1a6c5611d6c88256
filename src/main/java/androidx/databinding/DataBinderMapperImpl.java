package androidx.databinding;

/**
 * What the data binding compiler generates for the app: DataBindingUtil creates this class by
 * name, and it registers the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixnevel.r3tutor.DataBinderMapperImpl());
  }
}
