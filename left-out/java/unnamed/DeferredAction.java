/*
 * Packs many deferred computations into one Function0, where kind chooses what invoke() does.
 * Kinds 0 to 19 each have their own branch, and any other kind takes the default branch. The first
 * and second fields feed that branch, and their roles change with kind. invoke() casts the two
 * objects to the types its branch expects and then runs the branch. Depending on kind, it builds
 * lazy types, scopes and classes, merges default qualifiers with annotations, loads members, reads
 * connection frames, resolves a function by JVM signature, or maps type arguments to projections.
 * If kind does not match the stored objects, the casts fail with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DeferredAction extends Object implements Function0 {

    // Selects which deferred computation invoke() performs.
    public final int kind;
    /**
     * These inputs are read differently for each kind, and invoke() casts them separately in each
     * branch. For example, kind 6 reads first as a FrameReader and second as a Connection.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes kind at 16 and stores context as first and scope as second, which is the pair that
     * case 16 reads.
     */
    public DeferredAction(ResolverContext context, Qualifier qualifier, MemberScope scope) {
        super();
        kind = 16;
        this.first = context;
        this.second = scope;
    }

    @Override
    public final Object invoke() {
        // Defaults shared across branches: fallback is the empty result for cases 13 and 18, index
        // counts type arguments in case 13, and list and result carry the type parameters and
        // return value of case 19.
        Iterable fallback = EmptyItems.INSTANCE;
        int index = 0;
        List list = null;
        Object result = null;
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            // Builds a type whose member scope is a LazyScope over the default storage.
            // SwitchLambda(2, this) provides the scope's contents on demand. The type has empty
            // attributes and no arguments.
            case 0: {
                Attributes.Companion.getClass();
                Attributes dispatcher = Attributes.EMPTY;
                TypeConstructor constructor = ((AbstractClassifier) second).typeConstructor();
                List emptyList = Collections.EMPTY_LIST;
                SwitchLambda compute = new SwitchLambda(2, this);
                StorageBase defaultStorage = Storage.DEFAULT;
                return TypeFactory.createType(new LazyScope(defaultStorage, compute), dispatcher, constructor, emptyList, false);
            }
            case 1: {
                // Renders '@' and the class's canonical name, then the map entries inside
                // parentheses, separated by ', ' and each formatted by DESCRIBE_ENTRY. For a class
                // a.B, the text starts with '@a.B(' and ends with ')'. A class with no canonical
                // name makes StringBuilder append 'null'.
                StringBuilder builder = new StringBuilder();
                builder.append('@');
                builder.append(((Class) first).getCanonicalName());
                CollectionUtils.joinTo(((Map) second).entrySet(), builder, ", ", "(", ")", Lambdas.DESCRIBE_ENTRY, 48);
                return builder.toString();
            }
            case 2: {
                // Merges the context's lazily held default qualifiers with annotations through
                // samConversionResolver. Case 2 takes the annotations from the annotated element
                // in second. Case 3 receives the annotations directly.
                Annotations annotations = ((Annotated) second).getAnnotations();
                ResolutionContext context = (ResolutionContext) first;
                Components components = (Components) context.components;
                DefaultQualifiers defaults = (DefaultQualifiers) ((LazyRef) context.defaults).getValue();
                return components.samConversionResolver.merge(defaults, annotations);
            }
            case 3: {
                ResolutionContext context = (ResolutionContext) first;
                Components components = (Components) context.components;
                DefaultQualifiers defaults = (DefaultQualifiers) ((LazyRef) context.defaults).getValue();
                return components.samConversionResolver.merge(defaults, (Annotations) second);
            }
            case 4: {
                // Asks the owning class's content loader for the members of its class proto that
                // match the callable proto in second, and copies them into a list.
                DeserializedClass owner = (DeserializedClass) first;
                ContentLoader loader = ((LoaderComponents) owner.context.components).loader;
                CallableProto proto = (CallableProto) second;
                return CollectionUtils.toList(loader.loadMembers(owner.classProto, proto));
            }
            case 5: {
                // Substitutes each overridden member of the function in second using the
                // substitutor in first, and collects the results in a MemberSet.
                MemberSet members = new MemberSet();
                for (FunctionMember member : (Collection<FunctionMember>) ((FunctionBase) second).overriddenMembers()) {
                    members.add(member.substitute((Substitutor) first));
                }
                return members;
            }
            case 6: {
                Connection connection = (Connection) second;
                FrameReader reader = (FrameReader) first;

                try {
                    // The first frame is read with true and must be the required preface. A false
                    // result becomes an IOException, so it closes the connection the same way as
                    // any read failure.
                    if (!reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }

                    while (reader.nextFrame(false, this));
                } catch (IOException e) {
                    // I/O failures close the connection with codes (2, 2) and the exception, then
                    // return Unit normally. Any other throwable closes with (3, 3) and is
                    // rethrown.
                    connection.close(2, 2, e);
                    IoUtil.closeQuietly(reader);
                    return UnitValue.INSTANCE;
                } catch (Throwable e) {
                    connection.close(3, 3, null);
                    IoUtil.closeQuietly(reader);
                    throw e;
                }

                // The read loop stops once nextFrame returns false, and only then does the
                // connection close with (1, 9). All three exits close the reader quietly.
                connection.close(1, 9, null);
                IoUtil.closeQuietly(reader);
                return UnitValue.INSTANCE;
            }
            case 7:
                // Resolves the type reference's element through the resolver held by the platform
                // declaration filter component, and returns the resolved result.
                return ((Components) ((ResolutionContext) first).components).platformDependentDeclarationFilter.resolver
                        .resolve(((TypeReference) second).element).resolved();
            case 8: {
                BuiltInClassFactory factory = (BuiltInClassFactory) first;
                factory.getClass();
                PackagePath key = BuiltInClassFactory.PACKAGE_KEY;
                ModuleContext module = factory.module;
                LazyValue fragments = ((PackageView) module.packageView(key)).fragments;
                PropertyRef property = PackageView.PROPERTIES[0];

                // Keeps only the PackagePart fragments of the module's package view for
                // PACKAGE_KEY. The first of them, or null if there are none, becomes the synthetic
                // class's container.
                Iterable parts = (List) fragments.invoke();
                ArrayList packageParts = new ArrayList<>();
                for (Object part : parts) {
                    if (part instanceof PackagePart) {
                        packageParts.add(part);
                    }
                }

                PackagePart packagePart = (PackagePart) CollectionUtils.firstOrNull(packageParts);
                // The synthetic class gets exactly one supertype, the module resolver's default
                // type. Its scope is a SyntheticScope over the same storage, and it has no extra
                // members.
                List baseTypes = Collections.singletonList(module.resolver.defaultType());
                SimpleName name = BuiltInClassFactory.CLASS_NAME;
                Storage storage = (Storage) second;
                SyntheticClass syntheticClass = new SyntheticClass(packagePart, name, 4, 2, baseTypes, storage);
                syntheticClass.initialize(new SyntheticScope(storage, syntheticClass), EmptyMembers.INSTANCE, null);
                return syntheticClass;
            }
            case 9: {
                // Creates ModuleSettings for the owner's module over the storage in second.
                // SwitchLambda(17, owner) is the callback it receives.
                Object companion = ModuleSettings.Companion;
                ModuleOwner owner = (BuiltInsOwner) first;
                ModuleContext module = owner.module();
                SwitchLambda compute = new SwitchLambda(17, owner);
                return new ModuleSettings(module, (Storage) second, compute);
            }
            case 10: {
                ModuleSettings settings = (ModuleSettings) first;
                // Looks up CLASS_KEY in the settings owner's module, using a new ResolutionContext
                // over the storage in second, and returns the found class's default type.
                ModuleContext module = settings.owner().module;
                BuiltInClassFactory.Companion.getClass();
                ClassKey key = BuiltInClassFactory.CLASS_KEY;
                Object companion = ResolutionContext.Companion;
                ModuleContext ownerModule = settings.owner().module;
                return ClassLookup.findClass(module, key, new ResolutionContext((Storage) second, ownerModule)).defaultType();
            }
            case 11: {
                // Rebuilds the package scope with a copy of its components. Every field keeps its
                // value. The new context reuses the old type resolver and the same lazy defaults,
                // and the new scope keeps the owner and source but uses the marker in second.
                LazyPackageScope scope = (LazyPackageScope) first;
                ResolutionContext context = scope.context;
                Components components = (Components) context.components;
                Storage storageManager = components.storageManager;
                ModuleRef moduleDescriptor = components.moduleDescriptor;
                Configuration configuration = components.configuration;
                TypeTableSource protoBufTypeTable = components.protoBufTypeTable;
                ElementFactory sourceElementFactory = components.sourceElementFactory;
                ConstantLoader annotationAndConstantLoader = components.annotationAndConstantLoader;
                ComponentProvider provider = components.provider;
                ComponentProvider localClassifierTypeSettings = components.localClassifierTypeSettings;
                ErrorReporter errorReporter = components.errorReporter;
                LookupTracker lookupTracker = components.lookupTracker;
                ComponentHolder flexibleTypeDeserializer = components.flexibleTypeDeserializer;
                ElementFactory fictitiousClassDescriptorFactories = components.fictitiousClassDescriptorFactories;
                ComponentHolder notFoundClasses = components.notFoundClasses;
                ComponentProvider contractDeserializer = components.contractDeserializer;
                ComponentHolder additionalClassPartsProvider = components.additionalClassPartsProvider;
                ModuleContext platformDependentDeclarationFilter = components.platformDependentDeclarationFilter;
                ExtensionRegistry extensionRegistryLite = components.extensionRegistryLite;
                QualifierMerger samConversionResolver = components.samConversionResolver;
                TypeTransformer platformDependentTypeTransformer = components.platformDependentTypeTransformer;
                ComponentProvider typeAttributeTranslators = components.typeAttributeTranslators;
                ComponentHolder extraSettings = components.extraSettings;
                EnhancementState enhancementState = components.enhancementState;
                // The constructor takes moduleDescriptor and configuration last, so the order of
                // arguments here differs from the order in which the fields were read above.
                Components copy = new Components(storageManager, protoBufTypeTable, sourceElementFactory, annotationAndConstantLoader, provider, localClassifierTypeSettings, errorReporter, lookupTracker, flexibleTypeDeserializer, fictitiousClassDescriptorFactories, notFoundClasses, contractDeserializer, additionalClassPartsProvider, platformDependentDeclarationFilter, extensionRegistryLite, samConversionResolver, platformDependentTypeTransformer, typeAttributeTranslators, extraSettings, enhancementState, moduleDescriptor, configuration);
                Object companion = ResolutionContext.Companion;
                ResolutionContext newContext = new ResolutionContext(copy, (TypeParameterResolver) context.typeResolver, (LazyRef) context.defaults);
                OwnerDescriptor ownerDescriptor = scope.ownerDescriptor();
                PackageMarker marker = (PackageMarker) second;
                SourceRef source = scope.source;
                return new LazyPackageScope(newContext, ownerDescriptor, source, marker);
            }
            case 12: {
                // Finds the single member of the container whose JVM signature equals
                // ref.signature. The name '<init>' searches constructors, and any other name
                // searches functions with that identifier.
                FunctionRef ref = (FunctionRef) first;
                Container container = ref.container;
                container.getClass();
                String name = (String) second;
                boolean isConstructor = name.equals("<init>");
                String signature = ref.signature;
                Iterable candidates;
                ArrayList matches;
                if (isConstructor) {
                    candidates = CollectionUtils.toList((Iterable) container.constructors());
                    matches = new ArrayList<>();
                    for (Object candidate : candidates) {
                        ConstructorMember member = (ConstructorMember) candidate;
                        String memberSignature;
                        // A primary constructor of a value class must have a signature that
                        // contains 'constructor-impl' and ends in ')V', or it is rejected. The
                        // trailing V is removed and a descriptor built from the class's internal
                        // name is appended. For example, 'constructor-impl(I)V' becomes
                        // 'constructor-impl(I)' followed by that descriptor, so it can be compared
                        // with ref.signature.
                        if (member.isPrimary() && ValueClasses.isValueClass(member.constructedClass())) {
                            String rawSignature = Signatures.of(member).asString();
                            if (!StringSearch.contains(rawSignature, "constructor-impl", false) || !rawSignature.endsWith(")V")) {
                                throw new IllegalArgumentException("Invalid signature of " + member + ": " + rawSignature);
                            }
                            memberSignature = StringTrim.removeSuffix(rawSignature, "V")
                                    + Descriptors.ofClassName(ClassIds.of(member.constructedClass()).internalName());
                        } else {
                            memberSignature = Signatures.of(member).asString();
                        }
                        if (Checks.areEqual(memberSignature, signature)) {
                            matches.add(candidate);
                        }
                    }
                } else {
                    candidates = container.functionsByName(SimpleName.identifier(name));
                    matches = new ArrayList<>();
                    for (Object candidate : candidates) {
                        if (Checks.areEqual(Signatures.of((FunctionMember) candidate).asString(), signature)) {
                            matches.add(candidate);
                        }
                    }
                }

                // Zero matches and several matches both fail. The error lists each candidate on
                // its own line via DESCRIBE_METHOD, or says ' no members found' when that joined
                // text is empty.
                if (matches.size() != 1) {
                    String described = CollectionUtils.joinToString(candidates, "\n", null, null, Lambdas.DESCRIBE_METHOD, 30);
                    ResolutionError exc = new ResolutionError("Function '" + name + "' (JVM signature: " + signature + ") not resolved in " + container + ':' + (described.length() == 0 ? " no members found" : "\n".concat(described)));

                    throw exc;
                } else {
                    return (FunctionMember) CollectionUtils.single(matches);
                }
            }
            case 13: {
                // Maps each type argument of the owner's type to a projection. When there are no
                // arguments, the EmptyItems fallback is returned.
                ReflectType owner = (ReflectType) first;
                List arguments = owner.type.arguments();
                if (!arguments.isEmpty()) {
                    // A single lazy argumentTypes reference is shared by every per-argument thunk
                    // created below.
                    LazyRef argumentTypes = Lazies.lazy(2, new TypeLambda(owner, 1));
                    int size = IterableUtils.collectionSizeOrDefault(arguments, 10);
                    ArrayList projections = new ArrayList<>(size);
                    for (Object item : arguments) {
                        int nextIndex = index + 1;
                        // A negative index means the int counter has overflowed past
                        // Integer.MAX_VALUE. That case is handed to throwIndexOverflow.
                        if (index < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        TypeArgument argument = (TypeArgument) item;
                        TypeProjection projection;
                        if (argument.isStarProjection()) {
                            projection = TypeProjection.STAR;
                        } else {
                            Object companion = ReflectType.Companion;
                            Request argumentType = argument.type();
                            // A thunk is created only when second is not null. It records the
                            // argument's index and the shared argumentTypes, so it can pick its
                            // own entry.
                            ArgumentTypeThunk thunk = (Function0) second == null ? null : new ArgumentTypeThunk(owner, index, argumentTypes);
                            ReflectType projected = new ReflectType(argumentType, thunk);
                            // Star arguments already took STAR above. For the others, projection
                            // kind ordinal 0 gives an invariant projection, 1 gives
                            // TypeProjection(2, ...), and 2 gives TypeProjection(3, ...). Any
                            // other ordinal throws NoBranchError.
                            int ordinal = Ordinals.of(argument.projectionKind());
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new NoBranchError(0);
                                    }
                                    projection = new TypeProjection(3, projected);
                                } else {
                                    projection = new TypeProjection(2, projected);
                                }
                            } else {
                                TypeProjection star = TypeProjection.STAR;
                                projection = Projections.invariant(projected);
                            }
                        }
                        projections.add(projection);
                        index = nextIndex;
                    }
                    fallback = projections;
                }

                return fallback;
            }
            case 14: {
                Object companion = LazyClassMembers.Companion;
                // Builds lazy class members from the scope owner's resolution context and the
                // class data in second.
                ResolutionContext context = ((ScopeOwner) first).context;
                ClassData data = (ClassData) second;
                return new LazyClassMembers(context, data);
            }
            case 15: {
                // These calls only check for null: getClass throws NullPointerException if the
                // member's source or the type table is null. Otherwise the branch returns null.
                TypeTableSource typeTable = ((Components) ((ResolutionContext) first).components).protoBufTypeTable;
                ((JavaMember) second).source.getClass();
                typeTable.getClass();
                return null;
            }
            case 16: {
                ResolverContext ctx = (ResolverContext) first;
                // Reads the components and the scope's element, checks the error reporter for null
                // through getClass, and returns null.
                Components components = (Components) ctx.context.components;
                JavaElement element = (JavaElement) ((MemberScope) second).value;
                components.errorReporter.getClass();
                return null;
            }
            case 17: {
                // Invokes the LazyDescriptor's raw computation directly rather than its lazyValue,
                // and returns that result. The Refiner in first is only checked for null.
                ResolvedRequest resolved = (ResolvedRequest) ((LazyDescriptor) second).computation.invoke();
                ((Refiner) first).getClass();
                return (Request) resolved;
            }
            case 18: {
                // A null supertype list falls back to EmptyItems and produces an empty result.
                // Otherwise each supertype is refined with the Refiner in second, keeping the
                // original order.
                Iterable supertypes = (List) ((LazyRef) ((LazySupertypes) first).supertypes).getValue();
                if (supertypes != null) {
                    fallback = supertypes;
                }
                int size = IterableUtils.collectionSizeOrDefault(fallback, 10);
                ArrayList refined = new ArrayList<>(size);
                for (UnwrappedRequest type : (Iterable<UnwrappedRequest>) fallback) {
                    refined.add(type.refineUnwrapped((Refiner) second));
                }

                return refined;
            }
            case 19: {
                Object companion = AliasConstructor.Companion;
                // Copies the alias constructor around the constructor in second. The copy takes
                // that constructor's annotations and kind, plus the alias's source and storage.
                AliasConstructor original = (AliasConstructor) first;
                StorageRef storage = original.storage;
                ConstructorLike constructor = (ConstructorLike) second;
                Annotations annotations = ((AnnotatedBase) constructor).getAnnotations();
                FunctionBase base = (FunctionBase) constructor;
                int memberKind = base.kind();
                AliasDescriptor alias = original.alias;
                SourceInfo source = ((DeclarationBase) alias).source();
                AliasDescriptor sameAlias = original.alias;
                FunctionBase copy = new AliasConstructor(storage, sameAlias, constructor, original, annotations, memberKind, source);
                AliasConstructor.Companion.getClass();
                AliasImpl aliasImpl = (AliasImpl) alias;
                Substitutor substitutor;
                // If the alias has no class descriptor, there is no substitutor. The copy is then
                // never initialized, and the branch returns null.
                if (aliasImpl.classDescriptor() == null) {
                    substitutor = null;
                } else {
                    ExpandedType expanded = aliasImpl.expandedType;
                    substitutor = Substitutor.create(expanded == null ? null : expanded);
                }
                if (substitutor != null) {
                    // The dispatch receiver, if present, and every context receiver are
                    // substituted. The copy is initialized with the alias's type parameters, or
                    // null if it has none, and with the original's modality, return type and the
                    // alias's visibility.
                    ReceiverParameter receiver = base.dispatchReceiver;
                    ReceiverParameter substitutedReceiver = receiver != null ? receiver.substitute(substitutor) : null;
                    Iterable receivers = base.contextReceivers();
                    int size = IterableUtils.collectionSizeOrDefault(receivers, 10);
                    ArrayList substitutedReceivers = new ArrayList<>(size);
                    for (ReceiverParameter contextReceiver : (Iterable<ReceiverParameter>) receivers) {
                        substitutedReceivers.add(contextReceiver.substitute(substitutor));
                    }
                    AliasImpl aliasInfo = (AliasImpl) alias;
                    List typeParameters = aliasInfo.typeParameters;
                    if (typeParameters != null) {
                        list = typeParameters;
                        result = list;
                    }
                    copy.initialize(null, substitutedReceiver, substitutedReceivers, list, original.modality(), original.returnType, 1, aliasInfo.visibility);
                    result = copy;
                }

                return result;
            }
            default: {
                // Any kind outside 0 to 19 reads a KeyPair from the holder in first. Its left half
                // supplies the loader and its right half the name table, and together they load
                // the scope for the proto entry in second.
                KeyPair pair = (KeyPair) ((ValueHolder) first).value;
                ContentLoader loader = ((LoaderComponents) pair.left).loader;
                NameTable names = (NameTable) pair.right;
                return loader.loadScope((ProtoEntry) second, names);
            }
        }
	}

	/**
	 * Takes second before kind and first, which is a different order from the four-argument
	 * constructor below.
	 */
	public DeferredAction(Object second, int kind, Object first) {
	   super();
	   this.kind = kind;
	   this.second = second;
	   this.first = first;
	}

	/**
	 * Takes first, then second, then kind, the order that LazyDescriptor.refine uses for kind 17.
	 */
	public DeferredAction(Object first, Object second, int kind, boolean marker) {
	   super();
	   this.kind = kind;
	   this.first = first;
	   this.second = second;
	}
 }
