/*
 * Holds a result contract paired with a callback value, both read-only properties.
 */
package activityresult

import contract.ResultContract

class ContractAndCallback<I, O>(val contract: ResultContract<I, O>, val callback: CodeCardContent)
