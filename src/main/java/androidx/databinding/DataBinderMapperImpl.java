package androidx.databinding;

/** The root mapper that DataBindingUtil loads; it chains to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new one.store.games.DataBinderMapperImpl());
    }
}
