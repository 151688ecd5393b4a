/*
 * Extends MergedDataBinderMapper; its package-private constructor adds one app.LayoutBinderMapper
 * to the merged lookup.
 */
package androidx.databinding;

/**
 * Loaded by DataBindingUtil under this name; registers the app's hand-written mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.LayoutBinderMapper());
    }
}
