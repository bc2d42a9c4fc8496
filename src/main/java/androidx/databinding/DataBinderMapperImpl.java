package androidx.databinding;

/** Entry point DataBindingUtil instantiates; normally generated into the app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.aldenex.mycontacts.DataBinderMapperImpl());
  }
}
