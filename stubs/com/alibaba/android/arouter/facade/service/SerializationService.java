// Stand-in for ARouter's SerializationService (com.alibaba:arouter-api). The checked-in injectors
// look it up through ARouter.navigation(Class); the app registers no implementation, so the lookup
// yields null as with the library.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
