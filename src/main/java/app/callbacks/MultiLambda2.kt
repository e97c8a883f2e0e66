/*
 * Implements a single Function1 whose behaviour is chosen by the integer kind given at
 * construction, with first and second holding the two captured values that each branch casts back
 * to its own types. invoke switches on kind. Some branches clear shared state only while it still
 * matches a captured value, several map an index through a list, and some handle key events and
 * return a Boolean. Others look up reflection descriptors or pass Task and Places results into a
 * continuation. Kinds that no numbered branch matches fall into the remote-config branch. The
 * constructor checks no types, so a kind paired with the wrong captured values fails with
 * ClassCastException only when invoked.
 */
package app.callbacks

import androidx.compose.ui.platform.v1_2
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import app.coroutines.CoroutineJob
import app.coroutines.CancellableContinuation
import app.jobs.JobHolder
import db.LoadedDealsHolder
import app.camera.CameraMetadataStub
import app.camera.IdSet
import app.camera.SequencedEntry
import app.input.InputEventWrapper
import app.input.ListenerKeys
import app.input.KeyCodes
import app.ui.KeyEventFilters
import app.ui.KeyHandlerState
import app.deferred.DeferredMixedCall
import app.state.MutableState
import app.enums.EnumEntryHolder
import app.annotations.EntryAnnotations
import app.lazyjava.LazyEntryProvider
import app.lazyjava.PackageRequest
import app.enhancement.KotlinTypeRefinerHolder
import app.enhancement.QualifierPair
import places.PlaceAddress
import places.PlaceLookup
import app.camera.work.CameraErrorException
import app.compose2.Bridge
import app.screen.ScreenState
import app.screen.ScreenMode
import app.screen.KeyRouting
import app.links.LocationPreferences
import app.focus.FocusOwnerImpl
import app.util.CollectionUtils
import app.util.ListUtils
import app.config3.RemoteConfigFailureListener
import app.config3.RemoteConfigRepository
import app.tasks.ConfigCallable
import app.installations.TaskSource
import app.resume.ContinuationResumer
import app.listeners.CancelListener

/**
 * Dispatches to one of several lambda bodies by [kind]; [first] and [second] hold the captured values.
 */
class MultiLambda2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {

    /**
     * Selects branch 4 with the action as first and the state as second. The Boolean parameter is
     * not stored, so it has no effect on invoke.
     */
    constructor(action: DeferredMixedCall, flag: Boolean, mutableState: MutableState<Boolean>) : this(4, action, mutableState)

    /**
     * Selects branch 8 with the type constructor as first and the argument list as second. The
     * attributes and the Boolean are not stored.
     */
    constructor(typeConstructor: TypeConstructor, arguments: List<*>, attributes: TypeAttributes, flag: Boolean) : this(8, typeConstructor, arguments)

    /**
     * Each branch casts p1 to the argument type it expects. Branches that only have side effects
     * return Unit, key handlers return a Boolean, and lookups return a value or null.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dealsState = first as LoadedDealsState
                // Clears the state only while it still holds the captured value, compared by
                // identity, so a value written after this callback was created is left in place.
                // The check and the write run together inside one block synchronized on Unit.
                synchronized(Unit, fun() {
                    if (dealsState.state.value === second) {
                        dealsState.state.value = null
                    }
                })
                return Unit
            }
            1 -> {
                val cameraMetadataHolder = first as CoroutineJob
                val jobHolder = second as JobHolder
                // Releases the holder's job slot only if it still refers to the captured job,
                // compared with equals. A job stored there later is kept.
                if (cameraMetadataHolder == jobHolder.job) {
                    jobHolder.job = null
                }
                return Unit
            }
            2 -> {
                val p = p1 as CallableMemberDescriptor
                (first as NonReportingOverrideStrategy).c(second as CallableMemberDescriptor, p)
                return Unit
            }
            3 -> {
                val p = p1 as Number
                val transform = first as Function1<Any?, Any?>
                val list = second as List<Any?>
                // The Number is truncated with toInt, and the element at that index is passed to
                // the captured function, whose result is returned. For example, p1 = 2 with list
                // [a, b, c] returns transform(c), and p1 = 2.7 also selects index 2. An index
                // outside the list throws IndexOutOfBoundsException.
                return transform.invoke(list[p.toInt()])
            }
            4 -> {
                val inputEventWrapper = p1 as InputEventWrapper
                val mutableState = second as MutableState<Boolean>
                val event = inputEventWrapper.event
                val action: DeferredMixedCall = first as DeferredMixedCall
                // The action runs only when ListenerKeys.check returns 1 and either the filter
                // accepts the event or its mapped key code matches the action key. The filter and
                // key tests are evaluated only after the check test passes.
                if (ListenerKeys.check(event) == 1 && (KeyEventFilters.isAccepted(event) || KeyCodes.matches(ListenerKeys.map(event.keyCode), KeyCodes.actionKey))) {
                    action.invoke()
                }
                // The state is reset to false whether or not the action ran, and the branch
                // returns false in both cases.
                mutableState.value = false
                return false
            }
            5 -> {
                val mutableState = second as MutableState<Boolean>
                val charValue = first as KeyHandlerState
                var handled: Boolean
                // Both outcomes return false. The only difference is that the state is set to
                // false when the handler reports it is not active.
                if (charValue.isActive()) {
                    handled = false
                } else {
                    mutableState.value = false
                    handled = false
                }
                return handled
            }
            6 -> {
                return removeEntry(p1)
            }
            7 -> {
                val deserializedClassDataFinder = first as EnumEntryHolder
                val deserializedClassDescriptor = second as DeserializedClassDescriptor
                val context = deserializedClassDescriptor.m
                val p = p1 as Name
                // Looks the name up in the holder's entries. A name with no entry yields null
                // instead of a descriptor.
                val sourceElement = deserializedClassDataFinder.entries[p]
                if (sourceElement != null) {
                    // Builds a synthetic enum-entry class descriptor owned by the deserialized
                    // class, with annotations built from the entry's source element through
                    // EntryAnnotations.
                    return EnumEntrySyntheticClassDescriptor.K0(context.a.a, deserializedClassDescriptor, p, deserializedClassDataFinder.memberNames, DeserializedAnnotations(context.a.a, EntryAnnotations(11, deserializedClassDescriptor, sourceElement)), SourceElement.a)
                }
                return null
            }
            8 -> {
                val p = p1 as KotlinTypeRefiner
                val typeConstructor = first as TypeConstructor
                // Calls KotlinTypeFactory.c with the captured constructor, the refiner argument
                // and the captured list. The branch then returns null.
                KotlinTypeFactory.c(typeConstructor, p, (second as List<Nothing>))
                return null
            }
            9 -> {
                val p1 = p1 as FetchPlaceResponse
                val place = p1.place
                val firstLocation = place.location
                // Latitude and longitude come out null when the place has no location, instead of
                // failing.
                val lat = (if (firstLocation != null) firstLocation.latitude else null)
                val location = place.location
                val lng = (if (location != null) location.longitude else null)
                val address = place.formattedAddress
                val placeName = place.displayName
                val placeId = place.id
                val addressComponents = place.addressComponents
                // The safe call leaves the component list null when the place has no address
                // components.
                val sdk = PlaceAddress(lat, lng, address, placeName, placeId, addressComponents?.asList())
                val taskContinuation = first as PlaceLookup
                // The session token holder is cleared before the continuation resumes, so any code
                // that runs after resumption sees no token.
                taskContinuation.sessionTokenHolder.value = null
                val continuation = second as Continuation<Any?>
                // Resumes the waiting continuation with the assembled PlaceAddress as a success
                // result.
                continuation.resumeWith(Result.success(sdk))
                return Unit
            }
            10 -> {
                val p = p1 as Throwable?
                if (p is CameraErrorException) {
                    val cameraStateBroadcaster = first as Bridge
                    val error = p.reason
                    cameraStateBroadcaster.status.compareAndSet(-256, error)
                }
                (second as ListenableFuture<*>).cancel(false)
                return Unit
            }
            11 -> {
                val p = p1 as Number
                val transform = first as Function1<Any?, Any?>
                val list = second as List<Any?>
                return transform.invoke(list[p.toInt()])
            }
            12 -> {
                val p = p1 as Number
                val transform = first as Function1<Any?, Any?>
                val list = second as List<Any?>
                return transform.invoke(list[p.toInt()])
            }
            13 -> {
                val p = p1 as Number
                val transform = first as Function1<Any?, Any?>
                val list = second as List<Any?>
                return transform.invoke(list[p.toInt()])
            }
            14 -> {
                val p = p1 as Number
                val transform = first as Function1<Any?, Any?>
                val list = second as List<Any?>
                return transform.invoke(list[p.toInt()])
            }
            15 -> {
                val inputEventWrapper = p1 as InputEventWrapper
                val screenState = first as ScreenState
                val event = inputEventWrapper.event
                var handled: Boolean
                // The branch counts as handled only when the screen is in Selection mode, the key
                // code is 4 and ListenerKeys.check returns 1. In that case deselect(null) is
                // called and true is returned.
                if (screenState.mode() == ScreenMode.Selection && event.keyCode == 4 && ListenerKeys.check(event) == 1) {
                    (second as LocationPreferences).deselect(null)
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }
            16 -> {
                val inputEventWrapper = p1 as InputEventWrapper
                val focusMovementManagerApp = first as FocusOwnerImpl
                val event = inputEventWrapper.event
                val device = event.device
                // Returns false when there is no device, the device lacks source 513, a virtual
                // device sends a source other than 33554433, check is not 2, or the source is 257.
                // Because && binds tighter than ||, the 33554433 comparison applies only to
                // virtual devices.
                if (device == null || !device.supportsSource(513) || device.isVirtual && event.source != 33554433 || ListenerKeys.check(event) != 2 || event.source == 257) {
                    return false
                }
                // The routing tests run in order, and the first match returns the result of
                // moveFocus. Each tested code maps to its own direction argument for moveFocus.
                if (KeyRouting.matches(19, event)) {
                    return focusMovementManagerApp.moveFocus(5, true)
                }
                if (KeyRouting.matches(20, event)) {
                    return focusMovementManagerApp.moveFocus(6, true)
                }
                if (KeyRouting.matches(21, event)) {
                    return focusMovementManagerApp.moveFocus(3, true)
                }
                if (KeyRouting.matches(22, event)) {
                    return focusMovementManagerApp.moveFocus(4, true)
                }
                // Only an event matching code 23 gets past this point. Every other key returns
                // false.
                if (!KeyRouting.matches(23, event)) {
                    return false
                }
                val screenState = second as ScreenState
                val controller = screenState.controller
                // Returns true for code 23 even when there is no controller to call b on.
                if (controller != null) {
                    (controller as v1_2).b()
                }
                return true
            }
            17 -> {
                val p = p1 as Number
                val transform = first as Function1<Any?, Any?>
                val list = second as List<Any?>
                return transform.invoke(list[p.toInt()])
            }
            18 -> {
                return createWithSequence(p1)
            }
            19 -> {
                val lazyJavaClassMemberScope = first as LazyJavaClassMemberScope
                val context = second as LazyJavaResolverContext
                val name = p1 as Name
                val ownerClassDescriptor = lazyJavaClassMemberScope.n
                // Runs three lookups in a fixed order. Names in the r set go through the Java
                // class finder, names in the s set go through the generated-class extension, and
                // all other names go through the field map. A name in r never reaches the later
                // lookups, even when the finder returns null.
                if ((lazyJavaClassMemberScope.r.invoke() as Set<*>).contains(name)) {
                    val javaClassFinder = context.a.b
                    // The !! operator throws NullPointerException if f gives the owner no fully
                    // qualified name.
                    val fqName = DescriptorUtilsKt.f(ownerClassDescriptor)!!
                    val request = JavaClassFinder.Request(fqName.d(name), lazyJavaClassMemberScope.o, 2)
                    val kotlinJvmBinaryClass = javaClassFinder.a(request)
                    if (kotlinJvmBinaryClass != null) {
                        val lazyJavaClassDescriptor = LazyJavaClassDescriptor(context, ownerClassDescriptor, kotlinJvmBinaryClass, null)
                        // The new descriptor is passed to context.a.s.a before it is returned.
                        context.a.s.a(lazyJavaClassDescriptor)
                        return lazyJavaClassDescriptor
                    }
                    return null
                } else if ((lazyJavaClassMemberScope.s.invoke() as Set<*>).contains(name)) {
                    val destination = CollectionUtils.newListBuilder()
                    context.a.x.a(ownerClassDescriptor, name, destination, context)
                    val classDescriptors = CollectionUtils.build(destination)
                    val size = classDescriptors.size
                    // Zero generated classes gives null, exactly one is returned, and two or more
                    // throw IllegalStateException listing them.
                    if (size != 0) {
                        if (size == 1) {
                            return ListUtils.first(classDescriptors)
                        }
                        throw IllegalStateException(("Multiple classes with same name are generated: " + classDescriptors).toString())
                    }
                    return null
                } else {
                    // The remaining names are looked up as Java fields. A name with no field gives
                    // null. Otherwise an enum-entry synthetic descriptor is built with the field's
                    // annotations.
                    val field = (lazyJavaClassMemberScope.t.invoke() as Map<*, *>)[name] as JavaField?
                    if (field != null) {
                        val lazyJavaResolverContext = context.a
                        return EnumEntrySyntheticClassDescriptor.K0(lazyJavaResolverContext.a, lazyJavaClassMemberScope.n, name, lazyJavaResolverContext.a.c(LazyEntryProvider(lazyJavaClassMemberScope, 2)), LazyJavaAnnotationsKt.a(context, field), lazyJavaResolverContext.j.a(field))
                    }
                    return null
                }
            }
            20 -> {
                val simpleFunctionDescriptor = first as SimpleFunctionDescriptor
                val lazyJavaClassMemberScope = second as LazyJavaClassMemberScope
                val p = p1 as Name
                // A request for the captured function's own name returns a list holding just that
                // function. Any other name returns the N results followed by the O results.
                if (simpleFunctionDescriptor.name == p) {
                    return CollectionUtils.listOf(simpleFunctionDescriptor)
                }
                return ListUtils.plus(lazyJavaClassMemberScope.N(p), lazyJavaClassMemberScope.O(p))
            }
            21 -> {
                val lazyJavaPackageScope = first as LazyJavaPackageScope
                val lazyJavaResolverContext = second as LazyJavaResolverContext
                val context = lazyJavaResolverContext.a
                val packageRequest = p1 as PackageRequest
                val fqName = packageRequest.name
                val previouslyFoundClass = packageRequest.knownClass
                val javaPackageFqName = lazyJavaPackageScope.o.e
                val classId = ClassId(javaPackageFqName, fqName)
                // A class found earlier is resolved through b. Otherwise the binary class is
                // looked up by this package's class id through a.
                val kotlinJvmBinaryClass = if (previouslyFoundClass != null) context.c.b(previouslyFoundClass, lazyJavaPackageScope.w()) else context.c.a(classId, lazyJavaPackageScope.w())
                val kotlinJvmBinaryClassHeader = kotlinJvmBinaryClass?.a
                val jvmMetadataVersion = if (kotlinJvmBinaryClassHeader != null) ReflectClassUtilKt.a(kotlinJvmBinaryClassHeader.a) else null
                // When the header yields a metadata version for which g() is true or c is set, the
                // lookup ends with null before any descriptor is built.
                if (jvmMetadataVersion != null && (jvmMetadataVersion.g() || jvmMetadataVersion.c)) {
                    return null
                }
                var findResult: Any
                // The result is classified three ways. A missing header gives NotFound. A CLASS
                // header gives Found when its data reads and deserializes, and NotFound when it
                // does not. Any other header kind gives SyntheticClass.
                if (kotlinJvmBinaryClassHeader == null) {
                    findResult = LazyJavaPackageScope.KotlinClassLookupResult.NotFound.b
                } else if (kotlinJvmBinaryClassHeader.b.a == KotlinClassHeader.Kind.CLASS) {
                    val deserializedPackage = lazyJavaPackageScope.b.a.d
                    val readClassData = deserializedPackage.f(kotlinJvmBinaryClassHeader)
                    val findClassInPackageResult2 = if (readClassData != null) deserializedPackage.c().t.a(ReflectClassUtilKt.a(kotlinJvmBinaryClassHeader.a), readClassData) else null
                    findResult = if (findClassInPackageResult2 != null) LazyJavaPackageScope.KotlinClassLookupResult.Found(findClassInPackageResult2) else LazyJavaPackageScope.KotlinClassLookupResult.NotFound.b
                } else {
                    findResult = LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass.b
                }
                if (findResult is LazyJavaPackageScope.KotlinClassLookupResult.Found) {
                    return (findResult as LazyJavaPackageScope.KotlinClassLookupResult.Found).b
                }
                // A SyntheticClass result is not exposed as a descriptor and gives null.
                if (findResult is LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass) {
                    return null
                }
                if (findResult is LazyJavaPackageScope.KotlinClassLookupResult.NotFound) {
                    // NotFound falls back to Java classes, using the earlier class if one was
                    // given and otherwise a finder request for the same class id.
                    var kotlinJvmBinaryClass2 = previouslyFoundClass
                    if (kotlinJvmBinaryClass2 == null) {
                        kotlinJvmBinaryClass2 = context.b.a(JavaClassFinder.Request(classId, null, 4))
                    }
                    val immutable = if (kotlinJvmBinaryClass2 != null) kotlinJvmBinaryClass2.d() else null
                    if (immutable == null) {
                        return null
                    }
                    // The Java class is rejected when immutable.a.c() is true, or when its package
                    // differs from this scope's package, so a class is not attributed to the wrong
                    // package.
                    if (immutable.a.c()) {
                        return null
                    }
                    if (immutable.b() != lazyJavaPackageScope.o.e) {
                        return null
                    }
                    val lazyJavaClassDescriptor2 = LazyJavaClassDescriptor(lazyJavaResolverContext, lazyJavaPackageScope.o, kotlinJvmBinaryClass2, null)
                    context.s.a(lazyJavaClassDescriptor2)
                    return lazyJavaClassDescriptor2
                }
                // This is reached only if findResult were none of the three outcomes, and the
                // assignments above never produce that.
                throw NoWhenBranchMatchedException()
            }
            22 -> {
                val typeParameterDescriptor = first as KotlinTypeRefinerHolder
                val typeQualifierCollector = second as QualifierPair
                val annotationSegmentImpl = typeQualifierCollector.type
                val annotationDescriptor = p1 as AnnotationDescriptor
                // This branch is a predicate over annotations. An external annotation for which
                // c() is true is accepted first.
                if (annotationDescriptor is PossiblyExternalAnnotationDescriptor) {
                    if ((annotationDescriptor as PossiblyExternalAnnotationDescriptor).c()) {
                        return true
                    }
                }
                if (annotationDescriptor is LazyJavaAnnotationDescriptor) {
                    // A lazy Java annotation is accepted when h is set or when the holder's
                    // applicability type is TYPE_PARAMETER_BOUNDS.
                    if ((annotationDescriptor as LazyJavaAnnotationDescriptor).h
                            || typeParameterDescriptor.applicabilityType == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (annotationSegmentImpl != null) {
                    // Otherwise, when a type is present and KotlinBuiltIns.G accepts it, the
                    // annotation is accepted only if "TYPE" is among the names that a returns for
                    // its resolved class. For example, names [FIELD, TYPE] give true, while
                    // [FIELD], an empty list or an unresolved class give false.
                    if (KotlinBuiltIns.G(annotationSegmentImpl as KotlinType)) {
                        val javaTypeEnhancementStateResolver = typeParameterDescriptor.qualifierResolver()
                        val fqName = javaTypeEnhancementStateResolver.c(annotationDescriptor, StandardNames.FqNames.u)
                        val isAnnotationTarget: Boolean
                        if (fqName != null) {
                            val annotationNamesOnClass = javaTypeEnhancementStateResolver.a(fqName, false)
                            if (annotationNamesOnClass.isNotEmpty()) {
                                val iterator = annotationNamesOnClass.iterator()
                                var hasTypeUsage = false
                                while (iterator.hasNext()) {
                                    if ((iterator.next() as String) == "TYPE") {
                                        hasTypeUsage = true
                                        break
                                    }
                                }
                                isAnnotationTarget = hasTypeUsage
                            } else {
                                isAnnotationTarget = false
                            }
                        } else {
                            isAnnotationTarget = false
                        }
                        if (isAnnotationTarget) {
                            return true
                        } else {
                            return false
                        }
                    }
                }
                // Every path not accepted above ends here with false.
                return false
            }
            23 -> {
                val javaTypeQualifiers = first as TypeEnhancementInfo?
                val javaTypeQualifiersArr = second as Array<JavaTypeQualifiers>
                val p = p1 as Number
                val index = p.toInt()
                // The lookup order is fixed. A non-null entry for the index in the enhancement
                // info wins, then the array element when the index is in range, then the default
                // JavaTypeQualifiers.f. With a three-element array and no info, index 1 returns
                // the array's second element and index 5 returns the default.
                if (javaTypeQualifiers != null) {
                    val javaTypeQualifiers2 = javaTypeQualifiers.a[index]
                    if (javaTypeQualifiers2 != null) {
                        return javaTypeQualifiers2
                    }
                }
                if (index >= 0 && index < javaTypeQualifiersArr.size) {
                    return javaTypeQualifiersArr[index]
                }
                return JavaTypeQualifiers.f
            }
            24 -> {
                val abstractSignatureParts = first as AbstractSignatureParts
                val typeSystemContextHolder = second as TypeSystemContext
                val qualifierPair = p1 as QualifierPair
                val qualifiers = qualifierPair.qualifiers
                val unmarkedUpperBound = qualifierPair.type
                // When h() is true and the type is non-null and accepted by H, the branch returns
                // null. In the remaining cases a null type also returns null, so only a non-null
                // type reaches the argument pairing.
                if ((!abstractSignatureParts.h()) || unmarkedUpperBound == null || !typeSystemContextHolder.H(unmarkedUpperBound)) {
                    if (unmarkedUpperBound == null) return null
                    // A type for which t gives no class constructor returns null.
                    val classConstructor = typeSystemContextHolder.t(unmarkedUpperBound)
                    if (classConstructor != null) {
                        val parameters = typeSystemContextHolder.c0(classConstructor)
                        val typeArguments = typeSystemContextHolder.S(unmarkedUpperBound)
                        val paramIterator = parameters.iterator()
                        val argIterator = typeArguments.iterator()
                        // Parameters and arguments are paired in order up to the end of the
                        // shorter sequence, so two parameters and three arguments produce only two
                        // pairs. The list's initial capacity is the smaller of the two size hints.
                        val minSize = Math.min(CollectionUtils.sizeOrDefault(parameters, 10), CollectionUtils.sizeOrDefault(typeArguments, 10))
                        val destination = ArrayList<Any?>(minSize)
                        while (paramIterator.hasNext() && argIterator.hasNext()) {
                            val parameterType = paramIterator.next()
                            val rawArgument = argIterator.next()
                            val parameterType2 = parameterType
                            val typeArgument = typeSystemContextHolder.p0(rawArgument)
                            // An argument for which p0 gives no type keeps the outer qualifiers
                            // unchanged. Otherwise the outer qualifiers are combined with the
                            // argument's own qualifiers from c, through the enhancement returned
                            // by b.
                            if (typeArgument == null) {
                                destination.add(QualifierPair(null, qualifiers, parameterType2))
                            } else {
                                val enhancement = abstractSignatureParts.b()
                                val typeAndDefaultQualifiers2 = abstractSignatureParts.c(typeArgument)
                                val combinedQualifiers = enhancement.b(qualifiers, typeAndDefaultQualifiers2)
                                destination.add(QualifierPair(typeArgument, combinedQualifiers, parameterType2))
                            }
                        }
                        return destination
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            }
            else -> {
                // Any kind not matched above runs this branch. It starts loads of the three stores
                // and a ConfigCallable task on the config's executor, then waits for those tasks
                // and both installation tasks.
                val closureParam = first as RemoteConfigRepository
                val config = closureParam.remoteConfig
                val firstTask = config.firstStore.load()
                val secondTask = config.secondStore.load()
                val thirdTask = config.thirdStore.load()
                val executor = config.executor
                val callTask = Tasks.call(executor, ConfigCallable(config, 1))
                val taskSource = config.installations as TaskSource
                // whenAllComplete finishes once every listed task has completed, whether each one
                // succeeded or failed. The continueWith step then runs on the same executor.
                val combinedTask = Tasks.whenAllComplete(firstTask, secondTask, thirdTask, callTask, taskSource.primaryTask(), taskSource.secondaryTask())
                        .continueWith(executor, androidx.credentials.playservices.f_2(callTask, 22))
                val continuation = second as CancellableContinuation<*>
                val resumer = ContinuationResumer(continuation, 2)
                // The combined task resumes the captured continuation through one of three
                // listeners. Success goes through the resumer, failure through
                // RemoteConfigFailureListener, and cancellation through CancelListener.
                combinedTask.addOnSuccessListener(androidx.compose.ui.draw.h_2(2, resumer))
                        .addOnFailureListener(RemoteConfigFailureListener(continuation, closureParam, 0))
                        .addOnCanceledListener(CancelListener(continuation))
                return Unit
            }

        }
    }

    /**
     * Removes the captured continuation from the holder's entries while holding the holder's lock,
     * so the removal is serialized with other code that locks the same object. ArrayList.remove
     * drops the first equal element and does nothing when the continuation is absent. The cast
     * fails if entries is not an ArrayList.
     */
    private fun removeEntry(p1: Any?): Any? {
        val loadedDealsHolder = first as LoadedDealsHolder
        val continuation = second as CancellableContinuation<*>
        synchronized(loadedDealsHolder.lock, fun() {
            (loadedDealsHolder.entries as ArrayList<Any?>).remove(continuation)
        })
        return Unit
    }

    /**
     * Builds a SequencedEntry from the IdSet argument, a newly reserved id and the two captured
     * functions.
     */
    private fun createWithSequence(p1: Any?): Any? {
        val idSet = p1 as IdSet
        // Reserve the next id under the shared lock.
        val id: Long = synchronized(CameraMetadataStub.lock) {
            // Reading and incrementing the counter inside the same lock gives each concurrent
            // caller a distinct id. With the counter at 7, this call gets id 7 and leaves the
            // counter at 8.
            val l = CameraMetadataStub.counter
            CameraMetadataStub.counter = 1 + l
            l
        }
        // These locals shadow the first and second properties, and both are cast to Function1
        // before being stored in the entry.
        val first = first as Function1<Any?, Any?>
        val second = second as Function1<Any?, Any?>
        return SequencedEntry(id, idSet, first, second)
    }
}
