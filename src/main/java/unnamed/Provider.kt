package unnamed

/**
 * The transformLatest operator (kotlinx.coroutines ChannelFlowTransformLatest): [action] is the
 * transform, a suspend (collector, value) function in compiled form ([dh1]).
 */
class Provider(@JvmField val action: dh1, upstream: UpstreamFlow) : ProviderBase(upstream)
