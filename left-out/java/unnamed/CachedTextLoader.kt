/*
 * Reads and writes streamed sequences as bytes through two suspendable state machines. decode
 * handles only a StreamedSequence type in the standard charset: it hands the source to a
 * SequenceDecodeTask run with SchedulerHolder.scheduler and wraps failures in ConversionException.
 * Every other request returns null. fetchAndDecode writes an array in three steps: the prefix from
 * the charset's ArrayDelimiters (looked up in the shared cache or created), each flow item through
 * an ElementCollector, then the suffix. Each method keeps its progress in a frame whose label
 * picks the step to resume after a suspension.
 */
package unnamed

import java.nio.charset.Charset
import java.util.LinkedHashMap

/**
 * The JsonCodec is passed on to each SequenceDecodeTask. The cache gets one ArrayDelimiters per
 * charset, added the first time fetchAndDecode sees that charset.
 */
class CachedTextLoader(@JvmField val api: JsonCodec?) {

    // Delimiter bytes per charset
    @JvmField
    val cache = LinkedHashMap<Any?, Any?>()

    /**
     * Returns the decoded value, null when the request is not handled, or COROUTINE_SUSPENDED
     * while the task runs. typeInfo is read only after the charset matches, so a null typeInfo
     * with another charset returns null instead of throwing.
     */
    fun decode(charset: Charset?, typeInfo: TypeDescriptor?, source: ByteReadSource?, continuation: ContinuationBase?): Any? {
        var reused: DecodeFrame? = null
        if (continuation is DecodeFrame) {
            val pending = continuation.label
            // A set top bit marks a frame that is being resumed. Clearing the bit restores its
            // real label, so 0x80000001 becomes 1 and the frame is reused. Otherwise a new
            // DecodeFrame wraps the caller's continuation.
            if ((pending and Int.MIN_VALUE) != 0) {
                continuation.label = pending - Int.MIN_VALUE
                reused = continuation
            }
        }
        val frame = reused ?: DecodeFrame(this, continuation)
        val result = frame.result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = frame.label

        if (label == 0) {
            ResultHelper.throwOnFailure(result)
            // Only streamed sequences in the default charset are decoded here
            if (EqualityHelper.areEqual(charset, CharsetDefaults.standard) &&
                EqualityHelper.areEqual(typeInfo!!.type, ReflectionHolder.factory.classOf(StreamedSequence::class.java))
            ) {
                val decoded: Any?
                try {
                    val api = this.api
                    // The label is set before the call, so a resumption lands in the branch that
                    // only returns the task's result.
                    frame.label = 1
                    val dispatcher = DispatcherHolder.dispatcher
                    decoded = LaunchHelper.withContext(
                        SchedulerHolder.scheduler,
                        SequenceDecodeTask(source, typeInfo, api, null),
                        frame
                    )
                } catch (e: Throwable) {
                    // Exceptions raised while the task starts are rethrown as ConversionException,
                    // with the original as cause.
                    throw ConversionException("Illegal input: " + e.message, e)
                }
                if (decoded == suspended) return suspended
                return decoded
            }
            return null
        }
        // Label 1 means the task suspended earlier and this call brings its outcome. Any other
        // label is a misuse.
        if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            // A failed outcome is rethrown as ConversionException, the same as on the synchronous
            // path.
            ResultHelper.throwOnFailure(result)
            return result
        } catch (e: Throwable) {
            throw ConversionException("Illegal input: " + e.message, e)
        }
    }

    companion object {

        /**
         * Returns UnitValue when the whole array is written, or COROUTINE_SUSPENDED. Label 0
         * starts, 1 follows the prefix write, 2 follows collection and 3 follows the suffix write.
         * loader must be non-null on the first entry.
         */
        @JvmStatic
        fun fetchAndDecode(
            loader: CachedTextLoader?,
            source: ItemFlow?,
            serializer: ElementSerializer?,
            charset: Charset?,
            channel: OutputChannel?,
            continuation: ContinuationBase?
        ): Any? {
            var reused: SerializeFrame? = null
            if (continuation is SerializeFrame) {
                val pending = continuation.label
                if ((pending and Int.MIN_VALUE) != 0) {
                    continuation.label = pending - Int.MIN_VALUE
                    reused = continuation
                }
            }
            val frame = reused ?: SerializeFrame(loader, continuation)
            val result = frame.result
            val suspended = SuspendState.COROUTINE_SUSPENDED
            val label = frame.label
            val separators: ArrayDelimiters?
            val output: OutputChannel?

            when (label) {
                // Labels 0 and 1 share the collection step. Label 1 restores the arguments saved
                // before the prefix write; label 0 does the lookup and writes the prefix first.
                0, 1 -> {
                    val flow: ItemFlow?
                    val owner: CachedTextLoader?
                    val elementSerializer: ElementSerializer?
                    val encoding: Charset?
                    val target: OutputChannel?
                    if (label == 1) {
                        separators = frame.separators
                        target = frame.channel
                        encoding = frame.charset
                        elementSerializer = frame.serializer
                        flow = frame.source as ItemFlow?
                        owner = frame.owner as CachedTextLoader?
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ResultHelper.throwOnFailure(result)
                        // Look up the delimiters by charset, creating them once
                        val cache = loader!!.cache
                        // The charset is the map key, so two calls with the same charset share one
                        // ArrayDelimiters.
                        var entry = cache[charset]
                        if (entry == null) {
                            entry = ArrayDelimiters(charset)
                            cache[charset] = entry
                        }
                        val delimiters = entry as ArrayDelimiters
                        separators = delimiters
                        // All arguments go into the frame before the write, so a call resumed at
                        // label 1 can rebuild them.
                        frame.owner = loader
                        frame.source = source
                        frame.serializer = serializer
                        frame.charset = charset
                        frame.channel = channel
                        frame.separators = delimiters
                        frame.label = 1
                        if (SharedHelpers.writeBytes(channel, delimiters.prefix, frame) == suspended) {
                            return suspended
                        }
                        flow = source
                        encoding = charset
                        owner = loader
                        elementSerializer = serializer
                        target = channel
                    }

                    output = target
                    val collector = ElementCollector(target, separators, owner, elementSerializer, encoding)
                    // Only the channel and the delimiters are kept across collect, stored in the
                    // owner and source slots. The other slots are cleared.
                    frame.owner = target
                    frame.source = separators
                    frame.serializer = null
                    frame.charset = null
                    frame.channel = null
                    frame.separators = null
                    frame.label = 2
                    if (flow!!.collect(collector, frame) == suspended) {
                        return suspended
                    }
                }
                2 -> {
                    // Label 2 reads the channel and the delimiters back from the slots filled
                    // before collect.
                    separators = frame.source as ArrayDelimiters?
                    output = frame.owner as OutputChannel?
                    ResultHelper.throwOnFailure(result)
                }
                3 -> {
                    ResultHelper.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Reached once collection has finished, either directly or after a resume at label 2.
            // The suffix write is the last step, and label 3 only completes.
            val suffix = separators!!.suffix
            frame.owner = null
            frame.source = null
            frame.label = 3
            if (SharedHelpers.writeBytes(output, suffix, frame) == suspended) {
                return suspended
            }
            return UnitValue.INSTANCE
        }
    }
}
