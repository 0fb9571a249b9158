package id.my.berkah.um.model;

/**
 * A row of the request entry list: the same candidate warehouse row as RequestListResultModel.
 */
public class RequestListEntryModel extends RequestListResultModel {
}
