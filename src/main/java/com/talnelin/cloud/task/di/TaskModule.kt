/*
 * Dagger module that supplies UploadApi as a Retrofit service obtained from IRepositoryManager,
 * with one instance per ActivityScope component.
 */
package com.talnelin.cloud.task.di

import com.talnelin.cloud.task.api.UploadApi
import com.talnelin.mvp.di.scope.ActivityScope
import com.talnelin.mvp.integration.IRepositoryManager

import dagger.Module
import dagger.Provides

@Module
class TaskModule  {
    @ActivityScope
    @Provides
    fun provideUploadApi(repositoryManager: IRepositoryManager): UploadApi {
        return repositoryManager.obtainRetrofitService(UploadApi::class.java)
    }
}
