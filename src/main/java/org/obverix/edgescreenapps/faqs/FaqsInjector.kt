/*
 * Activity-scoped Dagger component built from AppModule and FaqsModule, typed through Injector
 * with FaqsViewControll and FaqsCoordinator as its parameters.
 */
package org.obverix.edgescreenapps.faqs

import com.example.architecture.Injector
import com.example.presentation.faqs.FaqsCoordinator

import dagger.Component

import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@ActivityScope
@Component(modules = [AppModule::class, FaqsModule::class])
interface FaqsInjector : Injector<FaqsViewControll, FaqsCoordinator>
