// Stand-in for the Dorvovan SDK's QpbocErrCodeEnum: qPBOC error codes.
package com.dorvovan.oaf.apiv3.emv;

public enum QpbocErrCodeEnum {

}
