package unnamed

/** A flow operator over an [upstream] flow (kotlinx.coroutines ChannelFlowOperator). */
abstract class ProviderBase(@JvmField val upstream: UpstreamFlow)
