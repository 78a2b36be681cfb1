/*
 * Empty class with no fields or methods; instances carry no data.
 */
package app.event;

public class EvaluationBean
{
}
