/*
 * Stand-in for the class the data-binding build step generates: it hands this app's mapper to
 * DataBindingUtil.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elravel.ttspintar.DataBinderMapperImpl());
    }
}
