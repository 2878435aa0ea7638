/*
 * Packs ten unrelated coroutine bodies into one suspend lambda class: kind selects the body and
 * target carries the object it works on. invoke copies the instance through create, which casts
 * target to the type that kind expects, and starts the copy with invokeSuspend(Unit). For kind 4,
 * invoke then returns COROUTINE_SUSPENDED whatever the start returned. Kinds 1 to 9 use flag as a
 * started marker: the first pass sets it before calling a suspending function, and a resumed pass
 * only rethrows a failed result. Kind 0 instead reads flag as a decoding option fixed at
 * construction, and it never suspends.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Тело корутины для нескольких фоновых задач.
 *
 * [kind] выбирает выполняемую задачу, [target] — объект, с которым она работает.
 * Для задачи 0 [flag] задаётся при создании, для остальных отмечает, что корутина уже запущена.
 */
class StepContinuation(
    val target: Any?,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * For kind 0 this is an option copied through create; for kinds 1 to 9 it starts false in
     * every copy and marks that the body has already started.
     */
    var flag: Boolean = false

    /**
     * Only this constructor sets kind 0, and create uses it to carry flag into each copy.
     */
    constructor(source: Function0<*>, flag: Boolean, completion: Continuation<*>?) : this(source, completion, 0) {
        this.flag = flag
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? =
        when (kind) {
            4.toByte() -> {
                (create(completion as Continuation<*>, receiver) as StepContinuation).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(completion as Continuation<*>, receiver) as StepContinuation).invokeSuspend(Unit)
        }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        when (kind) {
            // Each branch casts target to the type its body expects, so a target of the wrong type
            // fails here rather than later in invokeSuspend.
            0.toByte() -> StepContinuation(target as Function0<*>, flag, completion)
            1.toByte() -> StepContinuation(target as FlowOwner, completion, 1)
            2.toByte() -> StepContinuation(target as Task, completion, 2)
            3.toByte() -> StepContinuation(target as Worker, completion, 3)
            4.toByte() -> StepContinuation(target as ExpiringMap, completion, 4)
            5.toByte() -> StepContinuation(target as Loader, completion, 5)
            6.toByte() -> StepContinuation(target as TextFieldSelectionManager, completion, 6)
            7.toByte() -> StepContinuation(target as Watcher, completion, 7)
            8.toByte() -> StepContinuation(target as Refresher, completion, 8)
            else -> StepContinuation(target as MutableValue, completion, 9)
        }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val target = this.target
        var selectedText: AnnotatedString? = null
        when (kind) {
            0.toByte() -> {
                // Читает байты пакета, декодирует и регистрирует его
                val registry = PackRegistry.INSTANCE
                ResultUtils.throwIfFailed(result)
                // A PackException thrown anywhere in this block, including the missing-bytes
                // check, becomes Result.failure; any other exception propagates to the caller.
                val decodedResult: Result<DecodedPack> = try {
                    val bytes = (target as Function0<*>).invoke() as ByteArray?
                    if (bytes == null) {
                        throw PackException("missing", 0)
                    }
                    val decoded: DecodedPack
                    // With flag set, the decoded pack is marked as having state and gets a default
                    // PackState when none was decoded; without it, hasState is false and state is
                    // left as decoded.
                    if (this.flag) {
                        val finder = MethodReference(1, registry, PackRegistry::class.java, "find",
                            "find(Lcom/rm/interchange/sim/PackRef;)Lcom/rm/interchange/sim/Pack;", 0, 11)
                        decoded = PackDecoder.decode(bytes, finder)
                        decoded.hasState = true
                        if (decoded.state == null) {
                            decoded.state = PackState(0L, 63)
                        }
                    } else {
                        val finder = MethodReference(1, registry, PackRegistry::class.java, "find",
                            "find(Lcom/rm/interchange/sim/PackRef;)Lcom/rm/interchange/sim/Pack;", 0, 12)
                        decoded = PackDecoder.decode(bytes, finder)
                        decoded.hasState = false
                    }
                    // Registration happens only after a successful decode, so a pack that failed
                    // to decode is never added to the registry.
                    PackRegistry.register(registry, decoded.pack)
                    Result.success(decoded)
                } catch (e: PackException) {
                    Result.failure(e)
                }
                // The Result is returned directly as the coroutine's value; this body has no
                // suspension point.
                return decodedResult
            }
            1.toByte() -> {
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    // Each run creates its own three ValueRef holders, so no collector state is
                    // shared between runs.
                    val first = ValueRef()
                    val second = ValueRef()
                    val third = ValueRef()
                    val owner = target as FlowOwner
                    val flow = owner.source.flow
                    val collector = CaptureCollector(first, second, third, owner, 2)
                    this.flag = true
                    EventFlow.collect(flow, collector, this)
                    // COROUTINE_SUSPENDED is returned once collection has started, whatever
                    // collect itself returned.
                    outcome = suspended
                }
                return outcome
            }
            2.toByte() -> {
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    val task = target as Task
                    this.flag = true
                    // The await result is not kept; a resumed call returns Unit.
                    if (TaskFunctions.await(task, null, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3.toByte() -> {
                var value = result
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        ResultUtils.throwIfFailed(value)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultUtils.throwIfFailed(value)
                    val handle = (target as Worker).handle
                    this.flag = true
                    // Unlike the other await-style bodies, this one returns the coroutineScope
                    // result, or COROUTINE_SUSPENDED, as the coroutine's own value.
                    value = CoroutineFunctions.coroutineScope(ScopeBlock(handle, null, 19), this)
                    if (value == suspended) {
                        value = suspended
                    }
                }
                return value
            }
            4.toByte() -> {
                // Раз в секунду удаляет записи старше 4 секунд
                val cache = target as ExpiringMap
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwIfFailed(result)
                } else {
                    ResultUtils.throwIfFailed(result)
                    this.flag = true
                    if (CoroutineFunctions.delay(1000L, this) == suspended) {
                        return suspended
                    }
                }
                // Each pass compares System.nanoTime with each entry's stored time against a limit
                // of 4000000000 ns. An entry stamped 5 s ago (difference 5000000000) is removed,
                // while one stamped 3.9 s ago is kept.
                do {
                    val now = System.nanoTime()
                    // Expired entries are gathered first and removed afterwards, so cache.items is
                    // not modified while it is being iterated.
                    val expired = LinkedHashMap<Any?, Any?>()
                    for (entry in cache.items as Iterable<Map.Entry<Any?, Any?>>) {
                        if (now - ((entry.value as Stamped).time as Number).toLong() > 4000000000L) {
                            expired[entry.key] = entry.value
                        }
                    }
                    for (key in expired.keys as Set<String>) {
                        cache.remove(key)
                    }
                    this.flag = true
                } while (CoroutineFunctions.delay(1000L, this) != suspended)
                return suspended
            }
            5.toByte() -> {
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    val loader = target as Loader
                    this.flag = true
                    val scopeResult = CoroutineFunctions.coroutineScope(LoadBlock(loader, null), this)
                    // The body yields Unit unless coroutineScope suspended; the scope's own result
                    // is discarded.
                    if ((if (scopeResult != suspended) outcome else scopeResult) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            6.toByte() -> {
                // Вырезает выделенный текст и кладёт его в буфер обмена
                val manager = target as TextFieldSelectionManager
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    // Cutting is skipped when the selection is collapsed, when the field is not
                    // editable, or when the text is shown through PasswordVisualTransformation;
                    // selectedText then stays null and the clipboard is left untouched.
                    if (!TextRangeOps.isCollapsed(manager.getValue().selection) && manager.isEditable() &&
                        manager.visualTransformation !is PasswordVisualTransformation
                    ) {
                        selectedText = CoreFunctions.getSelectedText(manager.getValue())
                        // Passing the full text length as the limit takes all of the text before
                        // and after the selection. For example, text abcdef with selection 2..4
                        // gives selected cd, before ab, after ef, and new text abef.
                        val before = CoreFunctions.getTextBeforeSelection(
                            manager.getValue(), manager.getValue().annotatedString.text.length
                        )
                        val after = CoreFunctions.getTextAfterSelection(
                            manager.getValue(), manager.getValue().annotatedString.text.length
                        )
                        val builder = AnnotatedStringBuilder(before)
                        builder.append(after)
                        val newText = builder.toAnnotatedString()
                        // The cursor collapses at the selection's lower bound, 2 in the example
                        // above, so a reversed selection ends up in the same place.
                        val cursor = TextRangeOps.min(manager.getValue().selection)
                        val newValue = TextFieldSelectionManager.createTextFieldValue(
                            newText, TextRangeFactory.create(cursor, cursor)
                        )
                        manager.onValueChange.invoke(newValue)
                        manager.setHandleState(HandleState.None)
                        manager.undoManager.forceNextSnapshot = true
                    }
                    if (selectedText != null) {
                        val clipboard = manager.clipboard
                        if (clipboard != null) {
                            val clipEntry = ContextFunctions.toClipEntry(selectedText)
                            // flag is set only when there is text to copy and a clipboard exists;
                            // otherwise the body returns Unit without marking itself started.
                            this.flag = true
                            (clipboard as AndroidClipboard).setClipEntry(clipEntry)
                            if (outcome == suspended) {
                                outcome = suspended
                            }
                        }
                    }
                }
                return outcome
            }
            7.toByte() -> {
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    val watcher = target as Watcher
                    this.flag = true
                    val holder = Holder()
                    // A fresh Holder per run is passed to the collector together with the watcher;
                    // as in kind 1, COROUTINE_SUSPENDED is returned once collection starts.
                    EventFlow.collect(watcher.source.flow, StateCollector(holder, watcher, 3), this)
                    outcome = suspended
                }
                return outcome
            }
            8.toByte() -> {
                val flag = this.flag
                if (flag) {
                    if (flag) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    val refresher = target as Refresher
                    this.flag = true
                    // Only a suspended refresh is passed through; any other result is replaced by
                    // Unit.
                    if (refresher.refresh(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Через 1,5 секунды сбрасывает значение
                val state = target as MutableValue
                val flag = this.flag
                if (flag) {
                    if (!flag) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwIfFailed(result)
                } else {
                    ResultUtils.throwIfFailed(result)
                    // A null value ends the body at once with Unit, without waiting or setting
                    // flag.
                    if (state.getValue() == null) {
                        return outcome
                    }
                    this.flag = true
                    // After 1500 ms the value is set to null whether or not it changed during the
                    // wait; when delay does not suspend, the reset happens in this same call.
                    if (CoroutineFunctions.delay(1500L, this) == suspended) {
                        return suspended
                    }
                }
                state.setValue(null)
                return outcome
            }
        }
    }
}
