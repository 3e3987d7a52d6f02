/*
 * Specializes InjectorHolder with FaqsCoordinator and FaqsInjector type arguments and adds no
 * members.
 */
package org.obverix.edgescreenapps.faqs

import com.example.presentation.faqs.FaqsCoordinator

import org.obverix.edgescreenapps.base.viewControll.InjectorHolder

class FaqsInjectHolder : InjectorHolder<FaqsCoordinator, FaqsInjector>()
