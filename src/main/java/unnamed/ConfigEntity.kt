/*
 * Another name for WaterEntity; both denote the same type.
 */
package unnamed

typealias ConfigEntity = WaterEntity
