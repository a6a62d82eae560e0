package androidx.databinding;

/**
 * Written by hand where the data-binding compiler would generate it: DataBindingUtil's mapper,
 * which merges the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garrilix.answer.DataBinderMapperImpl());
        addMapper(new com.garrilix.nmcd.DataBinderMapperImpl());
    }
}
