package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the mapper that DataBindingUtil creates by
 * name, joining the app's own mapper (taldedor.qiui.com.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new taldedor.qiui.com.DataBinderMapperImpl());
    }
}
