package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by name; the data-binding compiler would generate it. It
 * hands every layout lookup to the app's mapper, which lists the base module's and the adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tordatix.coin.DataBinderMapperImpl());
  }
}
