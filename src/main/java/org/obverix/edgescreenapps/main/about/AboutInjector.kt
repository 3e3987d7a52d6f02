/*
 * Dagger component for the about screen, scoped to the activity and built from AppModule and
 * AboutModule to supply AboutViewController's dependencies.
 */
package org.obverix.edgescreenapps.main.about

import com.example.architecture.Injector
import com.example.presentation.main.about.AboutCoordinator
import dagger.Component
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@ActivityScope
@Component(modules = [AppModule::class, AboutModule::class])
interface AboutInjector : Injector<AboutViewController, AboutCoordinator>
