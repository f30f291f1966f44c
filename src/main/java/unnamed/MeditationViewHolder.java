/*
 * Binds one narration list row to click handling and maps meditation-type keys to display data.
 * The holder uses the binding's root ConstraintLayout as its item view and registers a dispatcher
 * on it that is given the adapter and this holder. The static resolveMeditation needs no holder:
 * it takes a hyphenated key and returns a MeditationInfo bundling a drawable id, a fixed English
 * title and a string resource id. Keys it does not recognize fall back to the clinical hypnosis
 * entry.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ixraria.R;

public final class MeditationViewHolder extends RecyclerHolder {
    /**
     * Kept after construction so the row's views can be reached through the holder; it is final
     * and never replaced.
     */
    public final ItemBinding binding;

    /**
     * The adapter is not stored in a field; it only reaches the click dispatcher created in this
     * constructor.
     */
    public MeditationViewHolder(final NarrationItemAdapter adapter, ItemBinding binding) {
        // The binding root is cast to ConstraintLayout, so a layout with any other root view type
        // fails here with ClassCastException.
        super((ConstraintLayout) binding.root);
        // The click listener set next covers the whole row root and is handed this holder, so a
        // tap can be traced back to this row and its adapter.
        this.binding = binding;

        ((ConstraintLayout) binding.root).setOnClickListener(new ClickListenerDispatcher(adapter, 6, this));
    }

    /**
     * Pure lookup with no instance state. Keys match exactly and case-sensitively, as a String
     * switch compares with equals, so "Gratitude" or " gratitude" miss every case and take the
     * default. A null key throws NullPointerException before any case is tested.
     */
    public final static MeditationInfo resolveMeditation(String meditationType) {
        // All three outputs are assigned in every branch, default included, which lets the return
        // below compile without initial values.
        int iconRes;
        // Resource id of the localized title, kept apart from the literal English title.
        int titleRes;
        // Fixed English text that ignores the device locale; it sometimes differs from the key, so
        // it cannot be rebuilt by swapping hyphens for spaces.
        String title;
        // Adding a type needs a new case whose drawable and string resource already exist in R; a
        // key without a case silently shows as clinical hypnosis.
        switch(meditationType) {
            // Each case sets all three values and then breaks; without the break, control would
            // fall into the next case and overwrite them. For example,
            // "focused-attention-meditation" yields its own drawable, its own string and the title
            // "Focused-Attention Meditation".
            case "focused-attention-meditation":
                iconRes = R.drawable.focused_attention_meditation;
                titleRes = R.string.focused_attention_meditation;
                title = "Focused-Attention Meditation";
                break;
            case "loving-kindness":
                iconRes = R.drawable.loving_kindness;
                titleRes = R.string.loving_kindness;
                title = "Loving-Kindness";
                break;
            case "compassion-meditation":
                iconRes = R.drawable.compassion_meditation;
                titleRes = R.string.compassion_meditation;
                title = "Compassion Meditation";
                break;
            // Same triple the default branch returns, so a caller that gets clinical hypnosis
            // cannot tell a real "clinical-hypnosis" key from an unknown one.
            case "clinical-hypnosis":
                iconRes = R.drawable.clinical_hypnosis;
                titleRes = R.string.clinical_hypnosis;
                title = "Clinical Hypnosis";
                break;
            case "self-compassion":
                iconRes = R.drawable.self_compassion;
                titleRes = R.string.self_compassion;
                title = "Self-Compassion";
                break;
            case "self-affirmations":
                iconRes = R.drawable.self_affirmations;
                titleRes = R.string.self_affirmations;
                title = "Self-Affirmations";
                break;
            case "guided-imagery":
                iconRes = R.drawable.guided_imagery;
                titleRes = R.string.guided_imagery;
                title = "Guided Imagery";
                break;
            case "mindfulness-body-scan":
                iconRes = R.drawable.mindfulness_body_scan;
                titleRes = R.string.mindfulness_body_scan;
                title = "Mindfulness Body Scan";
                break;
            // Names disagree here: the key and string resource end in "breathing", while the
            // drawable and English title add "Training", so renaming one of them leaves the others
            // unchanged.
            case "diaphragmatic-breathing":
                iconRes = R.drawable.diaphragmatic_breathing_training;
                titleRes = R.string.diaphragmatic_breathing;
                title = "Diaphragmatic Breathing Training";
                break;
            // Likewise the drawable and title add "Guide", which neither the key nor the string
            // resource carries.
            case "heart-rate-variability-breathing":
                iconRes = R.drawable.heart_rate_variability_breathing_guide;
                titleRes = R.string.heart_rate_variability_breathing;
                title = "Heart Rate Variability Breathing Guide";
                break;
            case "progressive-muscle-relaxation":
                iconRes = R.drawable.progressive_muscle_relaxation;
                titleRes = R.string.progressive_muscle_relaxation;
                title = "Progressive Muscle Relaxation";
                break;
            case "autogenic-training":
                iconRes = R.drawable.autogenic_training;
                titleRes = R.string.autogenic_training;
                title = "Autogenic Training";
                break;
            case "gratitude":
                iconRes = R.drawable.gratitude;
                titleRes = R.string.gratitude;
                title = "Gratitude";
                break;
            case "mindfulness-meditation":
                iconRes = R.drawable.mindfulness_meditation;
                titleRes = R.string.mindfulness_meditation;
                title = "Mindfulness Meditation";
                break;
            case "somatic-awareness":
                iconRes = R.drawable.somatic_awareness;
                titleRes = R.string.somatic_awareness;
                title = "Somatic Awareness";
                break;
            case "affective-resonance":
                iconRes = R.drawable.affective_resonance;
                titleRes = R.string.affective_resonance;
                title = "Affective Resonance";
                break;
                // The cases from here on are only indented deeper; they are still sibling cases of
                // the same switch, not nested inside the one above.
                case "cognitive-behavioral-therapy-for-insomnia":
                    iconRes = R.drawable.cognitive_behavioral_therapy_for_insomnia;
                    titleRes = R.string.cognitive_behavioral_therapy_for_insomnia;
                    title = "Cognitive Behavioral Therapy for Insomnia";
                    break;
                case "acceptance-based-mindfulness":
                    iconRes = R.drawable.acceptance_based_mindfulness;
                    titleRes = R.string.acceptance_based_mindfulness;
                    title = "Acceptance Based Mindfulness";
                    break;
                case "clinical-hypnosis-for-chronic-pain":
                    iconRes = R.drawable.clinical_hypnosis_for_chronic_pain;
                    titleRes = R.string.clinical_hypnosis_for_chronic_pain;
                    title = "Clinical Hypnosis for Chronic Pain";
                    break;
                    // From this case through "tension-and-relaxation-schema", drawable names drop
                    // the underscores that the string resources keep; for example, key
                    // "soothing-dynamic-range" maps to drawable soothingdynamicrange but string
                    // soothing_dynamic_range.
                    case "polyvegally-informed-frequency-modulation":
                        iconRes = R.drawable.polyvegallyinformedfrequencymodulation;
                        titleRes = R.string.polyvegally_informed_frequency_modulation;
                        title = "Polyvegally-Informed Frequency Modulation";
                        break;
                        case "soothing-dynamic-range":
                            iconRes = R.drawable.soothingdynamicrange;
                            titleRes = R.string.soothing_dynamic_range;
                            title = "Soothing Dynamic Range";
                            break;
                            case "environmental-cross-modal-adaptation":
                                iconRes = R.drawable.environmentalcrossmodaladaptation;
                                titleRes = R.string.environmental_cross_modal_adaptation;
                                title = "Environmental Cross-Modal Adaptation";
                                break;
                                case "engaging-comfort-through-structure":
                                    iconRes = R.drawable.engagingcomfortthroughstructure;
                                    titleRes = R.string.engaging_comfort_through_structure;
                                    title = "Engaging Comfort Through Structure";
                                    break;
                                    // The title and drawable carry a "Clear Fundamental" prefix
                                    // that is absent from the key and the string resource name.
                                    case "consonant-harmonic-timbre-design":
                                        iconRes = R.drawable.clearfundamentalandconsonantharmonictimbredesign;
                                        titleRes = R.string.consonant_harmonic_timbre_design;
                                        title = "Clear Fundamental and Consonant Harmonic Timbre Design";
                                        break;
                                        case "minimal-internal-complexity":
                                            iconRes = R.drawable.minimallnternalcomplexity;
                                            titleRes = R.string.minimal_internal_complexity;
                                            title = "Minimal Internal Complexity";
                                            break;
                                            case "calming-register":
                                                iconRes = R.drawable.calmingregister;
                                                titleRes = R.string.calming_register;
                                                title = "Calming Register";
                                                break;
                                                case "binary-accent":
                                                    iconRes = R.drawable.binaryaccent;
                                                    titleRes = R.string.binary_accent;
                                                    title = "Binary Accent";
                                                    break;
                                                    case "prolonged-tone-duration":
                                                        iconRes = R.drawable.prolongedtoneduration;
                                                        titleRes = R.string.prolonged_tone_duration;
                                                        title = "Prolonged Tone Duration";
                                                        break;
                                                        case "memetic-mirroring":
                                                            iconRes = R.drawable.memeticmirroring;
                                                            titleRes = R.string.memetic_mirroring;
                                                            title = "Memetic Mirroring";
                                                            break;
                                                            // The title capitalizes ISO, unlike the lowercase
                                                            // key.
                                                            case "iso-principle":
                                                                iconRes = R.drawable.isoprinciple;
                                                                titleRes = R.string.iso_principle;
                                                                title = "ISO Principle";
                                                                break;
                                                                case "irresolute-harmony":
                                                                    iconRes = R.drawable.irresoluteharmony;
                                                                    titleRes = R.string.irresolute_harmony;
                                                                    title = "Irresolute Harmony";
                                                                    break;
                                                                    case "open-and-irregular-phrases":
                                                                        iconRes = R.drawable.openandirregularphrases;
                                                                        titleRes = R.string.open_and_irregular_phrases;
                                                                        title = "Open and Irregular Phrases";
                                                                        break;
                                                                        case "tension-and-relaxation-schema":
                                                                            iconRes = R.drawable.tensionandrelaxationschema;
                                                                            titleRes = R.string.tension_and_relaxation_schema;
                                                                            title = "Tension and Relaxation Schema";
                                                                            break;
                                                                            // Last explicit case; its drawable uses underscores
                                                                            // again, like the entries before
                                                                            // "polyvegally-informed-frequency-modulation".
                                                                            case "arousal-modulation":
                                                                                iconRes = R.drawable.arousal_modulation;
                                                                                titleRes = R.string.arousal_modulation;
                                                                                title = "Arousal Modulation";
                                                                                break;
            // Any other key falls back to clinical hypnosis rather than failing, so a mistyped key
            // shows a plausible but wrong entry instead of an error.
            default:
                iconRes = R.drawable.clinical_hypnosis;
                titleRes = R.string.clinical_hypnosis;
                title = "Clinical Hypnosis";
                break;
        }

        // Argument order is icon, title, then title resource, which differs from the declaration
        // order above; both ids are ints, so swapping iconRes and titleRes would still compile but
        // show the wrong resources.
        return new MeditationInfo(
                iconRes,
                title,
                titleRes
        );
    }
}
