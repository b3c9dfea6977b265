package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's own binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.DataBinderMapperImpl());
    }
}
