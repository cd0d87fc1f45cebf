package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; it joins the app's mapper, which brings in
 * the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenleno.coding.education.DataBinderMapperImpl());
  }
}
