/*
 * Applies a list of preference migrations to a data value, one after another. For each
 * PreferencesChecker it asks shouldRun with the current data. If the answer is true, it adds a
 * MigrationCleanup to the results list and replaces the data with what migrate returns; otherwise
 * the data passes on unchanged. The final data is returned when the iterator runs out. The fields
 * keep the loop state across suspensions: label 1 resumes with a shouldRun answer, label 2 with a
 * migrate result.
 */
package unnamed

import android.content.SharedPreferences

class PreferenceMigrationRunner(
    @JvmField val migrations: List<*>?,
    @JvmField val results: ArrayList<Any?>?,
    completion: CoroutineContinuation?
) : SuspendBlock(2, completion), CoroutineInvoker {

    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var migration: PreferencesChecker? = null

    @JvmField
    var currentData: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Holds the initial data from create until the first step, then the cleanups list while the
     * block is suspended.
     */
    @JvmField
    var stash: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val results = this.results
        val runner = PreferenceMigrationRunner(migrations, results, completion)
        runner.stash = value
        return runner
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation?) as PreferenceMigrationRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        // data is the value in flight: the current data between steps, or the shouldRun answer
        // while checkPending is true.
        var data: Any? = result
        var previous: Any? = null
        var migration: PreferencesChecker? = null
        val iterator: Iterator<*>
        val cleanups: MutableList<Any?>?
        // true while the result of a shouldRun check still has to be handled
        var checkPending: Boolean

        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(data)
                data = stash
                iterator = migrations!!.iterator()
                cleanups = results
                checkPending = false
            }
            1 -> {
                previous = currentData
                migration = this.migration
                iterator = this.iterator!!
                // When resuming at label 1, result is the shouldRun answer and currentData is the
                // data it was checked against.
                cleanups = stash as MutableList<Any?>?
                ResultHelper.throwOnFailure(data)
                checkPending = true
            }
            2 -> {
                iterator = this.iterator!!
                cleanups = stash as MutableList<Any?>?
                ResultHelper.throwOnFailure(data)
                checkPending = false
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (true) {
            if (checkPending) {
                // With data D, a true answer adds a cleanup and runs migrate(view, D); false keeps
                // D for the next migration.
                if (data as Boolean) {
                    cleanups!!.add(MigrationCleanup(migration, null))

                    // Label 2 resumes with the migrated data as its result, so the migration and
                    // the previous data need not be kept.
                    this.stash = cleanups
                    this.iterator = iterator
                    this.migration = null
                    this.currentData = null
                    this.label = 2
                    val view = PreferencesView(
                        migration!!.sharedPreferences.getValue() as SharedPreferences?,
                        migration.keySet
                    )
                    data = migration.migrate.invoke(view, previous, this)

                    if (data == suspended) return suspended
                } else {
                    data = previous
                }
            }

            // An empty migration list returns the initial data unchanged.
            if (!iterator.hasNext()) {
                return data
            }
            val next = iterator.next() as PreferencesChecker
            migration = next

            this.stash = cleanups
            this.iterator = iterator
            this.migration = next
            this.currentData = data
            this.label = 1

            val check = next.shouldRun(data, this)
            if (check == suspended) return suspended
            previous = data
            data = check
            checkPending = true
        }
    }
}
