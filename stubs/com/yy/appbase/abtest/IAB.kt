// Stand-in for the Hago app's AB-test group type.
package com.yy.appbase.abtest

interface IAB
