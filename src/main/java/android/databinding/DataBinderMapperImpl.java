package android.databinding;

/** What the build tools generate in the app: DataBindingUtil does `new DataBinderMapperImpl()`. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obteto.dmap.lenovo.DataBinderMapperImpl());
    }
}
