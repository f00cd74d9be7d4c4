/*
 * Top-level departments response; besides the department list, it implements IRemoteError with
 * five error strings that default to empty.
 */
package com.garbelio.services.departments.model

import com.garbelio.data.internalconfig.IRemoteError
import java.io.Serializable

class DepartmentServiceDTO(
    val departments: List<DepartmentDTO> = listOf()
): IRemoteError, Serializable {
    override var errorCode: String = ""
    override var errorMessage: String = ""
    override var errorTitle: String = ""
    override var errorImage: String = ""
    override var errorButtonLabel: String = ""
}
